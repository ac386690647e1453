package app.callbacks;

/** One of the three preset layouts of the car info panel (default, modify, monitor). */
public abstract class InfoMode {
}
