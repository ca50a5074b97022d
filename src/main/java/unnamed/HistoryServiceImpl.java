/*
 * Implements HistoryService without adding any fields or methods of its own.
 */
package unnamed;

public class HistoryServiceImpl implements HistoryService {
}
