package pro.sms72.handmade.dataClass

/**
 * A list of catalog items, as Gson reads catalog.json.
 */
class CatalogData : ArrayList<CatalogDataItem>()
