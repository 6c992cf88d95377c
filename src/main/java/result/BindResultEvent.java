package result;

import java.io.Serializable;

/**
 * The reply of a request that carries no data: it only tells that the server accepted it.
 */
public class BindResultEvent implements Serializable {
}
