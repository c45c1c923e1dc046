package com.lanlatix.app.utils.file;

import java.util.concurrent.LinkedBlockingDeque;

/**
 * A blocking deque that a thread pool uses as its queue so that the newest task is taken first:
 * tasks are put at the head and taken from the head.
 */
class LIFOBlockingDeque<E> extends LinkedBlockingDeque<E> {

    @Override
    public boolean offer(E e) {
        // A pool submits through offer, so each new task goes to the head, which take and poll
        // also read from.
        return offerFirst(e);
    }

    @Override
    public boolean add(E e) {
        addFirst(e);
        return true;
    }

    @Override
    public void put(E e) throws InterruptedException {
        putFirst(e);
    }
}
