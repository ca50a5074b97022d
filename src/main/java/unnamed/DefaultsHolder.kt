/*
 * Takes an Options argument but keeps no field of it.
 */
package unnamed

class DefaultsHolder(
    options: Options
) {
    companion object
}
