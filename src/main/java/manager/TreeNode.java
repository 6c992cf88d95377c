package manager;

import androidx.annotation.NonNull;

import java.util.Set;

import requests.RequestManager;

/**
 * The managers below one manager's host: those of the fragments inside an activity, or inside a
 * fragment.
 */
public interface TreeNode {
	@NonNull
	Set<RequestManager> getDescendants();
}
