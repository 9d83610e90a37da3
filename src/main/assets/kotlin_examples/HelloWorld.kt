/**
 * Prints a single greeting line to standard output.
 */
fun main() {
    println("Hello, world!")
}
