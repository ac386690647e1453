/*
 * Serves random by calling get on a RandomPool created with 2 on every read.
 */
package app.random

import app.di.RandomPool
import java.util.Random

class ThreadLocalRandomProvider : RandomProvider() {
    private val randoms = RandomPool(2)

    override val random: Random
        get() = randoms.get()
}
