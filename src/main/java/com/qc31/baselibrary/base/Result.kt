/*
 * Sealed view state: singleton Idle and Loading, Success with data, Failure with a Throwable; out
 * variance lets the Nothing-typed cases fit any Result<T>.
 */
package com.qc31.baselibrary.base

sealed class Result<out T> : IViewState {
    companion object {
        fun <T> success(data: T): Result<T> = Success(data)
        fun <T> idle(): Result<T> = Idle
        fun <T> loading(): Result<T> = Loading
        fun <T> failure(error: Throwable): Result<T> = Failure(error)
    }

    object Idle: Result<Nothing>()
    object Loading: Result<Nothing>()
    data class Success<T>(val data: T): Result<T>()
    data class Failure(val error: Throwable): Result<Nothing>()
}
