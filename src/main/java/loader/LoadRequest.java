package loader;

/** A load request handed on to its owner by the load task. */
public class LoadRequest {
}
