// Stands in for RxDownload4's Progress (zlc.season.rxdownload4): bytes downloaded out of the total.
package zlc.season.rxdownload4

class Progress(var downloadSize: Long = 0, var totalSize: Long = 0) {
    /** 0..100; 0 while the total is unknown. */
    fun percent(): Double = if (totalSize > 0) downloadSize * 100.0 / totalSize else 0.0
}
