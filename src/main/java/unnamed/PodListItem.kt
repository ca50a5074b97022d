package unnamed

import com.zenrolio.photocalc.wolfram.Pod
import com.zenrolio.photocalc.wolfram.SubPod

/** The rows of the solution list: a pod's title, one of its subpods, the attribution at the end. */
sealed class PodListItem

class PodTitleItem(val pod: Pod) : PodListItem()

class SubPodItem(val pod: Pod, val subPod: SubPod) : PodListItem()

object AttributionItem : PodListItem()
