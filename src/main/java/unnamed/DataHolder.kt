/*
 * Holds a ServiceHost; the private constructor restricts creation to code inside the class.
 */
package unnamed

class DataHolder private constructor(private val provider: ServiceHost) {
    companion object
}
