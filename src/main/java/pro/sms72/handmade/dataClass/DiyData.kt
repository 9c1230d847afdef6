package pro.sms72.handmade.dataClass

/**
 * A list of DIY items, as Gson reads diy.json.
 */
class DiyData : ArrayList<DiyDataItem>()
