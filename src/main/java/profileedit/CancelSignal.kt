package profileedit

/** Step of the delete-profile confirmation: asked for, confirmed, or cancelled. */
enum class CancelSignal { Request, Confirm, Cancel }
