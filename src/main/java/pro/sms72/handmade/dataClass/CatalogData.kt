package pro.sms72.handmade.dataClass

/**
 * A list of catalog items. Every override only forwards to ArrayList, so it behaves like a plain
 * list.
 */
class CatalogData : ArrayList<CatalogDataItem>(){
    override fun contains(element: CatalogDataItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: CatalogDataItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: CatalogDataItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: CatalogDataItem): Boolean {
        return super.remove(element)
    }

}
