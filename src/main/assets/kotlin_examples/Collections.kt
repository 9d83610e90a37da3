/**
 * Prints the words longer than four letters, upper-cased; "java" drops out.
 */
fun main(args: Array<String>) {
    val words = listOf("kotlin", "java", "android") + args
    println(words.filter { it.length > 4 }.map { it.uppercase() })
}
