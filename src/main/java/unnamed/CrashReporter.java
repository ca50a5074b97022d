/*
 * Gathers static helpers next to a list transformer and a failure listener. The helpers look up
 * the end and start of a promotion date window, build a one-element set, throw exceptions with
 * built messages, record two pairs, and resolve a named call. apply walks a list of grouped items
 * and marks each as top, inside, bottom or alone in its group, comparing its group id with its
 * neighbours' ids. onFailure passes the exception to the crash-reporting library.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzai;
import com.google.android.gms.internal.measurement.zzak;
import com.google.android.gms.internal.measurement.zzao;
import com.google.android.gms.internal.measurement.zzas;
import com.google.android.gms.internal.measurement.zzg;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class CrashReporter implements Transformer.Function, Predicate2, OnFailureListener {
    /**
     * The preset windows take their end from the matching PromotionDates entry, and a DateRange
     * carries its own end. Any other subtype goes to ErrorHandler.fail, after which null is
     * returned.
     */
    public static DateTime getFirstSource(WindowRange dateWindow) {
        if (dateWindow instanceof WindowRange.November11) {
            return PromotionDates.november11().end;
        }
        if (dateWindow instanceof WindowRange.BlackFriday) {
            return PromotionDates.blackFriday().end;
        }
        if (dateWindow instanceof WindowRange.CyberMonday) {
            return PromotionDates.cyberMonday().end;
        }
        if (dateWindow instanceof WindowRange.DateRange) {
            return ((WindowRange.DateRange) dateWindow).end;
        }
        ErrorHandler.fail();
        return null;
    }

    /**
     * Mirrors getFirstSource but returns each window's start, with the same subtype order and the
     * same fallback.
     */
    public static DateTime getSecondSource(WindowRange dateWindow) {
        if (dateWindow instanceof WindowRange.November11) {
            return PromotionDates.november11().start;
        }
        if (dateWindow instanceof WindowRange.BlackFriday) {
            return PromotionDates.blackFriday().start;
        }
        if (dateWindow instanceof WindowRange.CyberMonday) {
            return PromotionDates.cyberMonday().start;
        }
        if (dateWindow instanceof WindowRange.DateRange) {
            return ((WindowRange.DateRange) dateWindow).start;
        }
        ErrorHandler.fail();
        return null;
    }

    /**
     * The single entry must be non-null; a fresh HashSet always accepts one entry, so the result
     * is an unmodifiable one-element set.
     */
    public static Set singletonSet(String entry1) {
        Object[] entries = {entry1};
        HashSet hashSet = new HashSet(1);
        Object entry = entries[0];
        Objects.requireNonNull(entry);
        if (hashSet.add(entry)) {
            return Collections.unmodifiableSet(hashSet);
        }
        Strings.failWith(entry, "duplicate element: ");
        return null;
    }

    /**
     * The message is the prefix, then the decimal int, then ch as a character; e.g. prefix "at ",
     * 5 and 'x' give "at 5x".
     */
    public static void throwIndexError(int i, int ch, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(i);
        sb.append((char) ch);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Adds two pairs to freqMap in order: (left, right) first, then (left2, right2).
     */
    public static void addPairs(EntryPair.Left left, EntryPair.Right right, PermutationMatcher freqMap, EntryPair.Left left2, EntryPair.Right right2) {
        freqMap.addEntry(EntryPair.of(left, right));
        freqMap.addEntry(EntryPair.of(left2, right2));
    }

    /**
     * Always throws, so it never returns; the message is built with String.format using the
     * default locale.
     */
    public static void throwFormatted(String format, Object[] args) {
        String formatted = String.format(format, args);
        throw new ArrayIndexOutOfBoundsException(formatted);
    }

    /**
     * If contextual's zzj accepts func's name, the zzk value for that name must be a zzai, whose
     * zza receives wrapper and args; any other value is an error naming the function. Only an
     * absent name falls through to hasOwnProperty, which answers zzao.zzk or zzao.zzl depending on
     * whether zzj accepts the name derived from the first argument through wrapper. Any other
     * absent name is an error.
     */
    public static zzao resolveFunctionCall(zzak contextual, zzas func, zzg wrapper, List args) {
        if (contextual.zzj(func.zzc())) {
            zzao func2 = contextual.zzk(func.zzc());
            if (func2 instanceof zzai) {
                return ((zzai) func2).zza(wrapper, args);
            }
            RatingPreferenceHandler.throwIllegalArgument(StringHelper.concat(func.zzc(), " is not a function"));
            return null;
        }
        if ("hasOwnProperty".equals(func.zzc())) {
            zzh.zza("hasOwnProperty", 1, args);
            return contextual.zzj(wrapper.zza((zzao) args.get(0)).zzc()) ? zzao.zzk : zzao.zzl;
        }
        RatingPreferenceHandler.throwIllegalArgument(PreferenceKeys.concat("Object has no function ", func.zzc()));
        return null;
    }

    public CrashReporter() {
    }

    /**
     * Treats the collection as a List and sets a GroupPosition on every item in place. For
     * example, group ids 5, 5, 5, 7 give TOP, INSIDE, BOTTOM and NO_GROUP.
     */
    @Override
    public Object apply(Object obj) {
        Collection collection = (Collection) obj;
        List list = (List) collection;
        int i = 0;
        while (i < list.size()) {
            long nextGroupId = -1;
            // The first item gets -1 as its previous id, and the last item gets -1 as its next id.
            long groupId = i > 0 ? ((GroupedItem) list.get(i - 1)).getGroupId() : -1L;
            GroupedItem item = (GroupedItem) list.get(i);
            long groupId2 = item.getGroupId();
            if (i < list.size() - 1) {
                nextGroupId = ((GroupedItem) list.get(i + 1)).getGroupId();
            }
            GroupPosition bottom = GroupPosition.BOTTOM;
            GroupPosition top = GroupPosition.TOP;
            GroupPosition noGroup = GroupPosition.NO_GROUP;
            // With no neighbour id of 0, an item matching neither neighbour stands alone. One
            // matching the previous id is INSIDE if it also matches the next, and BOTTOM
            // otherwise. One matching only the next id is TOP.
            GroupPosition position;
            // A neighbour id of 0 is handled first. With 0 before it, the item starts a group only
            // when the next id is non-zero and equal to its own. With 0 only after it, the item
            // ends a group only when the previous id equals its own.
            if (groupId == 0 || nextGroupId == 0) {
                if (groupId == 0) {
                    if (nextGroupId == 0 || groupId2 != nextGroupId) {
                        position = noGroup;
                    } else {
                        position = top;
                    }
                } else {
                    if (groupId != groupId2) {
                        position = noGroup;
                    } else {
                        position = bottom;
                    }
                }
            } else if (groupId != groupId2 && groupId2 != nextGroupId) {
                position = noGroup;
            } else if (groupId == groupId2) {
                if (groupId2 == nextGroupId) {
                    position = GroupPosition.INSIDE;
                } else {
                    position = bottom;
                }
            } else {
                position = top;
            }
            ((GroupedItemModel) item).setGroupPosition(position);
            i++;
        }
        // The same collection object is returned, changed in place.
        return collection;
    }

    @Override
    public void onFailure(Exception exc) {
        FirebaseCrashlytics.a(exc);
    }

    public CrashReporter(int i) {
    }
}
