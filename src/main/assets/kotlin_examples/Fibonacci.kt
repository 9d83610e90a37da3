/**
 * Recursive Fibonacci with fib(0)=0 and fib(1)=1; main prints fib(0) to fib(9).
 */
fun fibonacci(n: Int): Long = if (n < 2) n.toLong() else fibonacci(n - 1) + fibonacci(n - 2)

fun main() {
    for (i in 0 until 10) {
        println("fib($i) = ${fibonacci(i)}")
    }
}
