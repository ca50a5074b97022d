/*
 * Task that applies a peer's settings update to a multiplexed connection. It computes the
 * effective settings and swaps them in while holding the writer's monitor and then the
 * connection's, queues a settings-notify task and sends the acknowledgement before letting go of
 * the writer. The change in window size is then applied to a snapshot of the open streams, each
 * under its own monitor.
 */
package unnamed;

import java.io.IOException;

public final class SettingsUpdateTask extends QueuedTask {
    public final MultiplexedConnection.Reader parent;
    public final FlaggedIntSlots newSettings;
    public final boolean merge;

    public SettingsUpdateTask(String name, boolean cancelable, MultiplexedConnection.Reader parent, boolean merge, FlaggedIntSlots newSettings) {
        super(name, cancelable);
        this.parent = parent;
        this.merge = merge;
        this.newSettings = newSettings;
    }

    // Stores the peer's settings, acknowledges them and adjusts the write limit of open streams by the change.
    @Override
    public final long runOnce() {
        MultiplexedConnection.Reader parent = this.parent;
        boolean merge = this.merge;
        FlaggedIntSlots newSettings = this.newSettings;
        ValueHolder holder = new ValueHolder<>();
        MultiplexedConnection connection = parent.this$0;
        int i;
        long delta;
        DataStream[] streamsSnapshot;
        // The writer's monitor is taken before the connection's and held through the
        // acknowledgement, so nothing else synchronizing on the writer runs between the swap and
        // the ack.
        synchronized (connection.writer) {
            synchronized (connection) {
                FlaggedIntSlots previous = connection.peerSettings;
                i = 0;
                // When merge is false, previous values are copied first and the new ones overlaid;
                // when it is true, the new settings replace the previous ones outright.
                if (!merge) {
                    FlaggedIntSlots combined = new FlaggedIntSlots();
                    for (int id = 0; id < 10; id++) {
                        // Bit id of set marks slot id as present, so set 0b10 copies only slot 1.
                        if ((1 << id & previous.set) != 0) {
                            combined.put(id, previous.values[id]);
                        }
                    }
                    for (int id = 0; id < 10; id++) {
                        if ((1 << id & newSettings.set) != 0) {
                            combined.put(id, newSettings.values[id]);
                        }
                    }
                    newSettings = combined;
                }
                holder.value = newSettings;
                // Widening to long before subtracting avoids int overflow; a window going from
                // 65535 to 100000 gives a delta of 34465.
                delta = (long) newSettings.windowSize() - previous.windowSize();
                if (delta != 0L && !connection.streams.isEmpty()) {
                    // The array copy lets the streams be adjusted after the connection lock is
                    // released.
                    streamsSnapshot = (DataStream[]) connection.streams.values().toArray(new DataStream[0]);
                } else {
                    streamsSnapshot = null;
                }
                FlaggedIntSlots applied = (FlaggedIntSlots) holder.value;
                connection.peerSettings = applied;
                TaskQueue queue = connection.settingsQueue;
                String taskName = connection.connectionName + " onSettings";
                // The notify task is scheduled with zero delay and gets the holder with the
                // applied settings.
                queue.schedule(new SettingsNotifyTask(taskName, true, connection, holder), 0L);
            }
            try {
                connection.writer.applySettingsAndAck((FlaggedIntSlots) holder.value);
            } catch (IOException e) {
                // An I/O failure while acknowledging fails the whole connection, but the stream
                // adjustment below still runs.
                connection.failConnection(e);
            }
        }
        if (streamsSnapshot != null) {
            int length = streamsSnapshot.length;
            while (i < length) {
                DataStream stream = streamsSnapshot[i];
                synchronized (stream) {
                    // A delta of -35535 lowers every limit by that amount and wakes nobody; only a
                    // positive delta notifies threads waiting on the stream.
                    stream.writeLimit += delta;
                    if (delta > 0L) {
                        stream.notifyAll();
                    }
                    i++;
                }
            }
        }
        return -1L;
    }
}
