package app.task;

/**
 * 哨任务
 */
public final class SentinelTask extends AbstractTask {
}
