package event;

/**
 * The user's profile changed: 0 the avatar, 1 the name, 2 the phone.
 */
public class UserInfoChangedEvent {
    private final int type;

    public UserInfoChangedEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
