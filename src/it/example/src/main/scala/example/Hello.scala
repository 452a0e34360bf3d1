package example

/** Greets whoever runs it. */
object Hello {
  def greeting = "Hello from Scala"

  def main(args: Array[String]) = println(greeting)
}
