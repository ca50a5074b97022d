/*
 * Returns, unchanged, whatever decoding the given data source produces.
 */
package unnamed

internal suspend fun readDataCoroutine(
    dataSource: DataReadScope,
    allowWildCards: Boolean
): Any?
{
    val result = dataSource.decode()
    return result
}
