package unnamed;

/**
 * An idle handler started for one service.
 */
public interface IdleService {
}
