package collect;

/** Value half of a flat entry pair. */
public class Descriptor {
}
