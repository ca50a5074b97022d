/*
 * Holds an ordered list of entries and tries to pair them one-to-one with a list of requirements
 * of the same length. matchPermutation uses collectPermutations to list every permutation of entry
 * indices. It accepts the first permutation in which each candidate has the same kind as its entry
 * and a level value no greater than the entry's, and returns the entries rearranged into candidate
 * order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermutationMatcher {
    public final ArrayList entries;

    public PermutationMatcher() {
        this.entries = new ArrayList();
    }

    // Fills the slots from n2 onwards with distinct values below n and collects every arrangement.
    public static void collectPermutations(final ArrayList<int[]> list, final int n, final int[] array, final int n2) {
        // When every slot is filled the arrangement is copied, because later branches overwrite
        // the same array.
        if (n2 >= array.length) {
            list.add(array.clone());
            return;
        }
        for (int n3 = 0; n3 < n; ++n3) {
            int n4 = 0;
            // Linear scan for n3 among the slots already filled; n3 is used only if it is absent.
            // With n = 3 this yields 6 arrays, starting [0,1,2] and [0,2,1], so the count grows as
            // n factorial.
            while (n4 < n2 && n3 != array[n4]) {
                ++n4;
            }
            if (n4 >= n2) {
                array[n2] = n3;
                collectPermutations(list, n, array, n2 + 1);
            }
        }
    }

    public final void addEntry(final RequirementEntry entry) {
        this.entries.add(entry);
    }

    public final List<SlotRequirement> matchPermutation(final List<SlotRequirement> list) {
        // An empty input yields an empty list. A size mismatch, or no fitting permutation, yields
        // null.
        if (list.isEmpty()) {
            return new ArrayList<SlotRequirement>();
        }
        if (list.size() == this.entries.size()) {
            final int size = this.entries.size();
            final ArrayList<int[]> list2 = new ArrayList<int[]>();
            collectPermutations(list2, size, new int[size], 0);
            // The result array is reused across permutations. An accepted permutation writes every
            // slot, so leftovers from rejected ones are overwritten.
            final SlotRequirement[] array = new SlotRequirement[list.size()];
            for (final int[] array2 : list2) {
                int i = 1;
                for (int j = 0; j < this.entries.size(); ++j) {
                    if (array2[j] < list.size()) {
                        final SlotRequirement requirement = (SlotRequirement) this.entries.get(j);
                        final SlotRequirement candidate = list.get(array2[j]);
                        requirement.getClass();
                        // An entry with level 3 accepts candidates of the same kind whose level is
                        // at most 3.
                        i &= ((candidate.getLevel().value <= requirement.getLevel().value && candidate.getKind() == requirement.getKind()) ? 1 : 0);
                        if (i == 0) {
                            break;
                        }
                        // Entry j is placed at its candidate's index, so the result follows the
                        // order of the input list.
                        array[array2[j]] = (SlotRequirement) this.entries.get(j);
                    }
                }
                if (i != 0) {
                    return Arrays.asList(array);
                }
            }
        }
        return null;
    }
}
