/*
 * JUnit 3 test asserting Hello.greeting equals its exact expected text.
 */
package example

import junit.framework.Assert.assertEquals

class HelloTest extends junit.framework.TestCase {
  def testGreeting = assertEquals("Hello from Scala", Hello.greeting)
}
