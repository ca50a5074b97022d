/*
 * A slot for one collector of a buffered shared flow. canEnqueue claims the slot at the flow's
 * read index, and drainBatch frees it and returns whatever releaseSlot gives for that index.
 */
package unnamed;

public final class PendingTokenHandler extends FlowSlotBase<BufferedSharedFlow<?>>
{
    public long pendingSequence = -1;
    public SuspendedContinuation pendingHandle;

    @Override
    public final boolean canEnqueue(SlotOwner token)
    {
        var typed = (BufferedSharedFlow<?>) token;

        // A non-negative index means the slot is taken and cannot be claimed again; -1 means free.
        if (pendingSequence >= 0)
            return false;

        long tokenIndex = typed.readIndex;
        // Keeps minCollectorIndex at or below every index claimed here.
        if (tokenIndex < typed.minCollectorIndex)
            typed.minCollectorIndex = tokenIndex;

        pendingSequence = tokenIndex;
        return true;
    }

    @Override
    public final Continuation2[] drainBatch(SlotOwner token)
    {
        var typed = (BufferedSharedFlow<?>) token;
        long sequence = pendingSequence;
        pendingSequence = -1;
        pendingHandle = null;
        return typed.releaseSlot(sequence);
    }
}
