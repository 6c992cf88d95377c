package updater;

import update.UpdateRequest;

public class UpdateManager {
    private static final UpdateManager instance = new UpdateManager();

    public static UpdateManager getInstance() {
        return instance;
    }

    public UpdateRequest newRequest() {
        return new UpdateRequest();
    }
}
