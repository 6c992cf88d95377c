package refresh;

/**
 * How the refresh header draws the pull: DEFAULT turns the wheel frame by frame, NORMAL grows one
 * arrow image.
 */
public enum RefreshAnimStyle {
    DEFAULT, NORMAL
}
