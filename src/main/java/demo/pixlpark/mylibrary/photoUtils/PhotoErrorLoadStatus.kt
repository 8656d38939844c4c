/*
 * Declares one no-argument callback that implementers supply to show an error status.
 */
package demo.pixlpark.mylibrary.photoUtils

interface PhotoErrorLoadStatus{
    fun viewErrorStatus()
}
