package unnamed

import androidx.lifecycle.MutableLiveData

/** LiveData the pages share. */
object AppLiveData {
    /** Set true when a page asks for the app's ad event. */
    val eventLiveData = MutableLiveData<Boolean>()
}
