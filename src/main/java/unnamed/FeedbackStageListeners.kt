package unnamed

/** A question item (its string id) was chosen; the flag says whether the user tapped it. */
typealias OnItemClickListener = (Int, Boolean) -> Unit

/** The stage changed; true for an input stage, false for a question stage. */
typealias OnStageChangeListener = (Boolean) -> Unit

/** The typed text changed: the message (or e-mail) first, then the second field. */
typealias OnMessageReadyListener = (String, String) -> Unit
