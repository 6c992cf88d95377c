package model;

/**
 * Body of the open-command request: the lock's reply to the login command, in hex.
 */
public class CommandPayload {
    public String login;

    public CommandPayload(String login) {
        this.login = login;
    }
}
