/**
 * Declares one Int-typed field, number, bound to a string literal.
 */
object Broken {
  val number: Int = "not a number"
}
