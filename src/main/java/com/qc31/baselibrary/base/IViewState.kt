/*
 * Empty marker interface, implemented by Result to tag view states.
 */
package com.qc31.baselibrary.base

interface IViewState
