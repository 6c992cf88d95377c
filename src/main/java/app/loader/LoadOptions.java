package app.loader;

/**
 * The options a load is made with; model loaders receive them.
 */
public class LoadOptions {
}
