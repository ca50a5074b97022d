/*
 * Mapper that reports, for type 0, whether its List input holds Boolean.TRUE; any other type
 * yields null.
 */
package unnamed;

import java.util.List;

public final class ContainsTrueFunction implements Mapper {

	public final int type;

	public ContainsTrueFunction(int type) {
		this.type = type;
	}

	@Override
	public final Object apply(Object obj) {
		// The cast runs before the type switch, so a non-List input throws ClassCastException
		// whatever the type.
		List list = (List) obj;
		switch (type) {
		case 0:
			return list.contains(Boolean.TRUE);
		default:
			return null;
		}
	}
}
