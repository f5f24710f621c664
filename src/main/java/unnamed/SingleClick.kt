package unnamed

/** Marks a click handler meant to take one click at a time (no aspect weaves it here). */
@Target(AnnotationTarget.FUNCTION)
annotation class SingleClick
