package pro.sms72.handmade.dataClass

/**
 * A list of DIY items. The overrides only forward to ArrayList without changing behavior.
 */
class DiyData : ArrayList<DiyDataItem>(){
    override fun contains(element: DiyDataItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: DiyDataItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: DiyDataItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: DiyDataItem): Boolean {
        return super.remove(element)
    }

}
