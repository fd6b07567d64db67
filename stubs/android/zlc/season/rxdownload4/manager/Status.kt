// Stands in for RxDownload4's Status (zlc.season.rxdownload4.manager): a download's state, carrying its progress.
package zlc.season.rxdownload4.manager

import zlc.season.rxdownload4.Progress

open class Status(var progress: Progress = Progress())

class Normal : Status()
class Started : Status()
class Downloading : Status()
class Paused : Status()
class Completed : Status()
class Failed : Status()
