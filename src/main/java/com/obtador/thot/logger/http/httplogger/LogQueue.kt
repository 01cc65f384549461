/*
 * A thread-safe first-in, first-out buffer of dated logs. New logs are inserted at the head and
 * removed from the tail, so the oldest log always leaves first.
 */
package com.obtador.thot.logger.http.httplogger

import com.obtador.thot.logger.http.log.DatedLog
import java.util.ArrayList
import java.util.Collections

class LogQueue {

    private val queue = Collections.synchronizedList(ArrayList<DatedLog>())

    fun enqueue(log: DatedLog) {
        queue.add(0, log)
    }

    fun enqueue(logs: List<DatedLog>) = logs.forEach { enqueue(it) }

    fun dequeue(): DatedLog? {
        synchronized(queue) {
            return if (queue.isNotEmpty()) {
                queue.removeAt(queue.size - 1)
            } else null
        }
    }

    fun dequeue(size: Int = 1): List<DatedLog> {
        val logs = mutableListOf<DatedLog>()

        synchronized(queue) {
            // The loop runs min(size, queue.size) times, so asking for 5 from a queue of 2 returns
            // 2. A size of zero or less returns an empty list. Holding the lock for the whole loop
            // keeps each batch contiguous, and the nested dequeue calls take the same lock again
            // without blocking.
            for(i in 0 until if (queue.size <= size) queue.size else size) {
                dequeue()?.let { logs.add(it) }
            }
        }

        return logs
    }

    fun size() = queue.size

    fun isEmpty() = queue.isEmpty()

    fun isNotEmpty() = queue.isNotEmpty()

    fun clear() = queue.clear()
}
