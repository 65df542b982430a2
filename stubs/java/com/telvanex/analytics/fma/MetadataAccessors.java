// Stand-in for the FMA analytics library's metadata accessors that are not in this tree: the getter
// and setter of each VoFmaMetadataKeys constant, in the form of the ones the tree has
// (AccountIdGetter, BroadcastStartSetter, ...): each hands its record field to VoFmaMetadataKeys.
package com.telvanex.analytics.fma;

import metadata.MetadataRecord;

final class AccountIdSetter implements ValueSetter {
    @Override
    public void set(MetadataRecord metadataRecord, String value) {
        VoFmaMetadataKeys.setAccountId(metadataRecord, value);
    }
}

final class CdnSessionIdGetter implements ValueGetter {
    @Override
    public Object get(MetadataRecord metadataRecord) {
        return VoFmaMetadataKeys.getCdnSessionId(metadataRecord);
    }
}

final class CdnSessionIdSetter implements ValueSetter {
    @Override
    public void set(MetadataRecord metadataRecord, String value) {
        VoFmaMetadataKeys.setCdnSessionId(metadataRecord, value);
    }
}

final class ContentIdGetter implements ValueGetter {
    @Override
    public Object get(MetadataRecord metadataRecord) {
        return VoFmaMetadataKeys.getContentId(metadataRecord);
    }
}

final class ContentIdSetter implements ValueSetter {
    @Override
    public void set(MetadataRecord metadataRecord, String value) {
        VoFmaMetadataKeys.setContentId(metadataRecord, value);
    }
}

final class ContentNameGetter implements ValueGetter {
    @Override
    public Object get(MetadataRecord metadataRecord) {
        return VoFmaMetadataKeys.getContentName(metadataRecord);
    }
}

final class ContentNameSetter implements ValueSetter {
    @Override
    public void set(MetadataRecord metadataRecord, String value) {
        VoFmaMetadataKeys.setContentName(metadataRecord, value);
    }
}

final class ContentProgramNameGetter implements ValueGetter {
    @Override
    public Object get(MetadataRecord metadataRecord) {
        return VoFmaMetadataKeys.getContentProgramName(metadataRecord);
    }
}

final class ContentTypeGetter implements ValueGetter {
    @Override
    public Object get(MetadataRecord metadataRecord) {
        return VoFmaMetadataKeys.getContentType(metadataRecord);
    }
}

final class ContentTypeSetter implements ValueSetter {
    @Override
    public void set(MetadataRecord metadataRecord, String value) {
        VoFmaMetadataKeys.setContentType(metadataRecord, value);
    }
}

final class EpisodeNumberSetter implements ValueSetter {
    @Override
    public void set(MetadataRecord metadataRecord, String value) {
        VoFmaMetadataKeys.setEpisodeNumber(metadataRecord, value);
    }
}

final class GenreGetter implements ValueGetter {
    @Override
    public Object get(MetadataRecord metadataRecord) {
        return VoFmaMetadataKeys.getGenre(metadataRecord);
    }
}

final class GenreSetter implements ValueSetter {
    @Override
    public void set(MetadataRecord metadataRecord, String value) {
        VoFmaMetadataKeys.setGenre(metadataRecord, value);
    }
}

final class LanguageGetter implements ValueGetter {
    @Override
    public Object get(MetadataRecord metadataRecord) {
        return VoFmaMetadataKeys.getLanguage(metadataRecord);
    }
}

final class LanguageSetter implements ValueSetter {
    @Override
    public void set(MetadataRecord metadataRecord, String value) {
        VoFmaMetadataKeys.setLanguage(metadataRecord, value);
    }
}

final class ParentalRatingGetter implements ValueGetter {
    @Override
    public Object get(MetadataRecord metadataRecord) {
        return VoFmaMetadataKeys.getParentalRating(metadataRecord);
    }
}

final class ParentalRatingSetter implements ValueSetter {
    @Override
    public void set(MetadataRecord metadataRecord, String value) {
        VoFmaMetadataKeys.setParentalRating(metadataRecord, value);
    }
}

final class PauseNbUserGetter implements ValueGetter {
    @Override
    public Object get(MetadataRecord metadataRecord) {
        return VoFmaMetadataKeys.getPauseNbUser(metadataRecord);
    }
}

final class PauseNbUserSetter implements ValueSetter {
    @Override
    public void set(MetadataRecord metadataRecord, String value) {
        VoFmaMetadataKeys.setPauseNbUser(metadataRecord, value);
    }
}

final class ProgramIdGetter implements ValueGetter {
    @Override
    public Object get(MetadataRecord metadataRecord) {
        return VoFmaMetadataKeys.getProgramId(metadataRecord);
    }
}

final class ProgramIdSetter implements ValueSetter {
    @Override
    public void set(MetadataRecord metadataRecord, String value) {
        VoFmaMetadataKeys.setProgramId(metadataRecord, value);
    }
}

final class RetryNumberGetter implements ValueGetter {
    @Override
    public Object get(MetadataRecord metadataRecord) {
        return VoFmaMetadataKeys.getRetryNumber(metadataRecord);
    }
}

final class RetryNumberSetter implements ValueSetter {
    @Override
    public void set(MetadataRecord metadataRecord, String value) {
        VoFmaMetadataKeys.setRetryNumber(metadataRecord, value);
    }
}

final class SessionTypeGetter implements ValueGetter {
    @Override
    public Object get(MetadataRecord metadataRecord) {
        return VoFmaMetadataKeys.getSessionType(metadataRecord);
    }
}

final class SessionTypeSetter implements ValueSetter {
    @Override
    public void set(MetadataRecord metadataRecord, String value) {
        VoFmaMetadataKeys.setSessionType(metadataRecord, value);
    }
}

final class SubscriptionTypeGetter implements ValueGetter {
    @Override
    public Object get(MetadataRecord metadataRecord) {
        return VoFmaMetadataKeys.getSubscriptionType(metadataRecord);
    }
}

final class SubscriptionTypeSetter implements ValueSetter {
    @Override
    public void set(MetadataRecord metadataRecord, String value) {
        VoFmaMetadataKeys.setSubscriptionType(metadataRecord, value);
    }
}

final class UserIdGetter implements ValueGetter {
    @Override
    public Object get(MetadataRecord metadataRecord) {
        return VoFmaMetadataKeys.getUserId(metadataRecord);
    }
}

final class UserIdSetter implements ValueSetter {
    @Override
    public void set(MetadataRecord metadataRecord, String value) {
        VoFmaMetadataKeys.setUserId(metadataRecord, value);
    }
}
