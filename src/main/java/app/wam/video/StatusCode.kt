package app.wam.video

/**
 * What the content detail offers for a video, as the detail mapper turns it into its main action.
 */
enum class StatusCode {
    VIDEO_CONTINUE,
    ResumeAvailable,
    PushTicketAndPlay,
    PushTicketAndWatch,
    PushTicketAndPurchase,
    PushTicketAndWatchAndPurchase,
    BuyTicket,
    SubscribeTicket,
    GoToThirdParty
}
