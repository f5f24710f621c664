package unnamed

/** An around-advice closure: holds the join point's [args] and runs the advised code with them. */
abstract class AspectClosure(val args: Array<Any?>) {
    abstract fun run(args: Array<Any?>): Any?
}
