/*
 * One-shot future: the first of setResult or cancel wins and stores either a result or a
 * CancellationException. It then wakes blocked get calls and hands the single stored listener to
 * dispatchListener outside the lock, and listeners added after completion fire at once. thenApply,
 * thenAccept and thenCompose return a child Task that has this one attached as its cancellable and
 * is driven by a SwitchCallback listener on this task. Blocking get runs Runnables queued on the
 * calling thread's ThreadPump until this task's semaphore is released.
 */
package app.task;

import app.alarm.EventRouter;
import app.async.ThreadPump;
import app.click.SwitchCallback;
import app.di.CallbackQueue;
import app.video.callback.MultiTargetListener;

import java.net.InetAddress;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 任务
 */
public class Task extends AbstractTask implements CancellableFuture {
    /**
     * 取消请求标志
     */
    public boolean cancelRequested;
    /**
     * 执行结果
     */
    public Object result;
    /**
     * 异常  抛错的话，异常用于传递异常信息。
     */
    public Exception exception;
    /**
     * 监听器回调
     */
    public ListenerCallback listener;
    /**
     * 线程同步
     */
    public MultiTargetListener waitSync;

    public Task() {
    }

    public Task(InetAddress inetAddress) {
        // Builds an already finished task whose result is the given address, so get returns it at
        // once and a listener fires as soon as it is added.
        setResult(null, inetAddress, null);
    }

    /**
     * 取消执行
     */
    @Override
    public boolean cancel() {
        // Passes the current flag on. A fresh task is cancelled with listener dispatch, while a
        // task whose flag is already true is cancelled without calling its listener.
        return completeCancel(this.cancelRequested);
    }

    /**
     * 取消任务并通知监听器
     */
    public final boolean completeCancel(boolean cancelRequested) {
        // Returns false only when setResult already completed the task. A repeat cancel also
        // passes this check, but by then listener is null, so nothing is dispatched twice. The
        // linked cancellable is cancelled inside this call, before the exception is stored.
        if (!super.cancel()) {
            return false;
        }

        // 释放线程锁
        ListenerCallback listenerCallback;
        synchronized (this) {
            exception = new CancellationException(); // 设置异常结果为取消异常
            releaseWaiters(); // 释放等待线程
            listenerCallback = listener; // 获取监听器回调
            listener = null; // 清空监听器引用，防止重复调用
            // Stored before dispatch, which returns early when this flag is true, so
            // completeCancel(true) cancels without calling the listener.
            this.cancelRequested = cancelRequested; // 记录取消请求标志
        }
        dispatchListener(null, listenerCallback); // 分发监听器回调
        return true;
    }

    @Override
    public final boolean markRunning() {
        // Throws NullPointerException if called on a Task; completion goes through setResult,
        // which calls the base version directly.
        throw null;
    }

    public final boolean setResult(Exception exception, Object result, CallbackQueue callbackQueue) {
        ListenerCallback listenerCallback;
        synchronized (this) {
            // The base check refuses a task that is already done or cancelled, so only the first
            // setResult stores anything and later calls return false. ForwardingCallback relies on
            // this return value.
            if (!super.markRunning()) {
                return false;
            }
            this.result = result;
            this.exception = exception;
            // Result and exception are stored before waiters are woken, so a thread leaving get
            // finds them in getResult.
            releaseWaiters();
            listenerCallback = this.listener;
            this.listener = null;
        }
        dispatchListener(callbackQueue, listenerCallback);
        return true;
    }

    /**
     * 添加任务到 等待队列中
     */
    public final void addListener(CallbackQueue callbackQueue, ListenerCallback listenerCallback) {
        ListenerCallback listenerCallback2;
        synchronized (this) {
            // The task holds one listener: setting a second one before completion replaces the
            // first, which then never fires.
            this.listener = listenerCallback; // 设置监听器回调
            // 如果任务没有完成且未被取消，则直接返回，等待任务完成或被取消时再处理
            if (!this.done && !isCancelled()) {
                return;
            }
            listenerCallback2 = this.listener; // 获取监听器引用
            this.listener = null; // 清空监听器引用，防止重置
        }
        dispatchListener(callbackQueue, listenerCallback2); // 分发监听器
    }

    /**
     * 分发监听器
     */
    public final void dispatchListener(CallbackQueue callbackQueue, ListenerCallback listenerCallback) {

        // Nothing is delivered while cancelRequested is true.
        if (cancelRequested || listenerCallback == null) {
            return;
        }
        boolean z = false;
        // With a queue supplied, the listener and its values are only stored there, and the caller
        // that owns the queue runs them in its own loop. With none, this call creates the queue
        // and becomes that loop.
        if (callbackQueue == null) {
            callbackQueue = new CallbackQueue(10);
            z = true;
        }
        callbackQueue.listener = listenerCallback;
        callbackQueue.exception = this.exception;
        callbackQueue.result = this.result;
        if (z) {
            // 循环分发，直到listener为null
            ListenerCallback listener2 = (ListenerCallback) callbackQueue.listener;
            // Each listener may put the next listener and values into the same queue instead of
            // calling it. A chain of finished tasks thus runs one after another in this loop
            // rather than nested on the stack.
            while (listener2 != null) {
                callbackQueue.listener = null;
                Exception exception = (Exception) callbackQueue.exception;
                callbackQueue.exception = null;
                Object result = callbackQueue.result;
                callbackQueue.result = null;
                listener2.onComplete(exception, result, callbackQueue);
                listener2 = (ListenerCallback) callbackQueue.listener;
            }
        }
    }

    /**
     * 释放线程
     * 唤醒正在等待当前任务的线程
     */
    public final void releaseWaiters() {
        Semaphore semaphore;
        MultiTargetListener listenerSocket = this.waitSync;
        if (listenerSocket != null) {
            ((Semaphore) listenerSocket.target).release(); // 释放等待线程
            // After the task's own permit is released, each pump whose current wait element is
            // this one gets a permit too. Threads sleeping on their pump semaphore in get then
            // wake and retry the task permit.
            WeakHashMap<Thread, ThreadPump> weakHashMap = ThreadPump.pumps; // 从ThreadPump的pumps集合中获取各线程的执行器
            synchronized (weakHashMap) {
                // 遍历所有执行器，找到正在等待该任务的线程
                for (ThreadPump threadPump : weakHashMap.values()) {
                    if (threadPump.current == listenerSocket) {
                        semaphore = threadPump.semaphore; // 获取执行器的信号量
                        semaphore.release(); // 释放信号量，唤醒等待的线程
                    }
                }
            }
            // Cleared because the task is finished; a later get returns through the done check
            // without needing it.
            this.waitSync = null;
        }
    }

    /**
     * 结果处理
     * @throws ExecutionException
     */
    public final Object getResult() throws ExecutionException {
        // The exception takes priority over the result. A cancelled task holds a
        // CancellationException, so get on it throws an ExecutionException with that cause.
        if (this.exception != null) {
            throw new ExecutionException(this.exception);
        }
        return this.result;
    }

    /**
     * 添加结果回调
     */
    public final void addCallback(ResultCallback resultCallback) {
        // 调用addListener方法，添加一个新的监听器到任务中，当任务完成后，监听器会被触发
        addListener(null, new EventRouter(resultCallback, 10));
    }

    /**
     * 添加异常回调，返回子任务
     */
    public final Task thenApply(ExceptionCallback exceptionCallback) {
        EventRouter eventRouter = new EventRouter(exceptionCallback, 11);
        Task task = new Task(); // 创建一个新的任务，用于存储子任务的结果和异常
        task.attachCancelable(this); // 将当前任务设置为子任务的取消目标
        addListener(null, new SwitchCallback(task, eventRouter, 21)); // 添加一个切换回调，在当前任务完成后处理子任务
        return task;
    }

    /**
     * 添加结果适配，返回子任务
     */
    public final Task thenAccept(TaskResultAdapter taskResultAdapter) {
        Task task = new Task();
        // Cancelling the returned task cancels this one, and its isCancelled reports this task's
        // cancellation.
        task.attachCancelable(this);
        addListener(null, new SwitchCallback(taskResultAdapter, task, 22));
        return task;
    }

    /**
     * 创建新的任务
     */
    public final Task thenCompose(Continuation continuation) {
        Task task = new Task(); // 创建新的任务对象
        // The child reaches its outcome through the SwitchCallback built with the continuation,
        // and cancelling the child cancels this task too.
        task.attachCancelable(this); // 将当前任务设置为新任务的取消目标
        addListener(null, new SwitchCallback(task, continuation, 19)); // 添加切换回调，在当前任务完成后处理新任务
        return task;
    }

    /**
     * 获取 带超时返回结果
     */
    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        MultiTargetListener element;
        synchronized (this) {
            if (isCancelled() || this.done) {
                return getResult();
            }
            // Created lazily under the lock, so threads waiting at the same time share one
            // semaphore and releaseWaiters can find their pumps by it.
            if (this.waitSync == null) {
                MultiTargetListener multiTargetListener = new MultiTargetListener();
                multiTargetListener.target = new Semaphore(0);
                this.waitSync = multiTargetListener;
            }
            element = this.waitSync;
        }
        // Converted once to whole milliseconds, truncating: a timeout of 500 microseconds becomes
        // 0, so each timed wait below gives up at once.
        long j2 = TimeUnit.MILLISECONDS.convert(j, timeUnit); // 获取等待时间
        ThreadPump pump = ThreadPump.forThread(Thread.currentThread()); // 获取当前线程的执行器
        MultiTargetListener multiTargetListener = pump.current;
        // Marks what this thread waits on so releaseWaiters can find its pump. The previous mark
        // is restored in finally, which keeps an outer get correct when a Runnable run below calls
        // get itself.
        pump.current = element;
        try {
            Semaphore semaphore = pump.semaphore;
            Semaphore semaphore2 = (Semaphore) element.target;
            if (!semaphore2.tryAcquire()) {
                long currentTimeMillis = System.currentTimeMillis(); // 获取当前时间
                while (true) {
                    Runnable remove = pump.remove(); // 执行任务
                    if (remove == null) {
                        int permits = semaphore.availablePermits();
                        // Sleeps on the pump semaphore and takes every permit already there at
                        // once; for example, three pending permits are taken as three.
                        if (!semaphore.tryAcquire(Math.max(1, permits), j2, TimeUnit.MILLISECONDS)) {
                            throw new TimeoutException(); // 超时异常
                        }
                        // A wake-up does not by itself mean this task finished, so the task permit
                        // is checked. The loop goes on until that permit is granted or the time
                        // since entry reaches the timeout.
                        if (semaphore2.tryAcquire()) {
                            return getResult();
                        }
                        if (System.currentTimeMillis() - currentTimeMillis >= j2) {
                            TimeoutException timeoutException = new TimeoutException(); // 超时异常
                            throw timeoutException;
                        }
                    } else {
                        remove.run();
                    }
                }
            }
            return getResult();
        } finally {
            pump.current = multiTargetListener;
        }
    }

    /**
     * 链式调用 将当前任务 转换为 目标任务
     */
    public final Task chainFuture(CancellableFuture cancellableFuture, CallbackQueue callbackQueue) {
        // Makes the given future this task's cancellable, so cancelling this task cancels it; the
        // link is skipped when this task is already done.
        super.attachCancelable(cancellableFuture);
        Task task = new Task();
        // A Task source gets a SwitchCallback listener through the supplied queue, which lets an
        // existing dispatch loop run it.
        if (cancellableFuture instanceof Task) {
            ((Task) cancellableFuture).addListener(callbackQueue, new SwitchCallback(this, task, 20));
        } else {
            // ForwardingCallback copies the future's outcome into this task. It then completes the
            // returned task with no exception if this task accepted the outcome, or with a
            // CancellationException if this task had already finished.
            cancellableFuture.addCallback(new ForwardingCallback(this, task));
        }
        return task;
    }

    /**
     * 获取结果 没有超时返回结果
     */
    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        MultiTargetListener element;
        synchronized (this) {
            if (isCancelled() || this.done) {
                return getResult();
            }
            if (this.waitSync == null) {
                MultiTargetListener multiTargetListener = new MultiTargetListener();
                multiTargetListener.target = new Semaphore(0);
                this.waitSync = multiTargetListener;
            }
            element = this.waitSync;
        }
        ThreadPump pump = ThreadPump.forThread(Thread.currentThread());
        MultiTargetListener multiTargetListener = pump.current;
        pump.current = element;
        Semaphore semaphore = pump.semaphore;
        Semaphore semaphore2 = (Semaphore) element.target;
        try {
            if (!semaphore2.tryAcquire()) {
                // 等待期间执行当前线程排队的任务
                while (true) {
                    Runnable remove = pump.remove();
                    if (remove == null) {
                        // The same pump loop as the timed get but without a deadline. acquire is
                        // interruptible, so an interrupt ends the wait with InterruptedException
                        // after finally restores the pump mark.
                        semaphore.acquire(Math.max(1, semaphore.availablePermits()));
                        if (semaphore2.tryAcquire()) {
                            break;
                        }
                    } else {
                        remove.run();
                    }
                }
            }
        } finally {
            pump.current = multiTargetListener;
        }
        return getResult();
    }
}
