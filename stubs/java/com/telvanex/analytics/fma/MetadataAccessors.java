// Stand-in for the FMA analytics library's metadata accessors that are not in this tree: the getter
// and setter of each VoFmaMetadataKeys constant, in the form of the ones the tree has
// (AccountIdGetter, BroadcastStartSetter, ...): each hands its record field to VoFmaMetadataKeys.
package com.telvanex.analytics.fma;

import metadata.MetadataRecord;

final class AccountIdSetter implements ValueSetter {
    @Override
    public void set(MetadataRecord metadataRecord, String str) {
        VoFmaMetadataKeys.setAccountId(metadataRecord, str);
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
    public void set(MetadataRecord metadataRecord, String str) {
        VoFmaMetadataKeys.setCdnSessionId(metadataRecord, str);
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
    public void set(MetadataRecord metadataRecord, String str) {
        VoFmaMetadataKeys.setContentId(metadataRecord, str);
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
    public void set(MetadataRecord metadataRecord, String str) {
        VoFmaMetadataKeys.setContentName(metadataRecord, str);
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
    public void set(MetadataRecord metadataRecord, String str) {
        VoFmaMetadataKeys.setContentType(metadataRecord, str);
    }
}

final class DeviceOperatorGetter implements ValueGetter {
    @Override
    public Object get(MetadataRecord metadataRecord) {
        return VoFmaMetadataKeys.getDeviceOperator(metadataRecord);
    }
}

final class EpisodeNumberSetter implements ValueSetter {
    @Override
    public void set(MetadataRecord metadataRecord, String str) {
        VoFmaMetadataKeys.setEpisodeNumber(metadataRecord, str);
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
    public void set(MetadataRecord metadataRecord, String str) {
        VoFmaMetadataKeys.setGenre(metadataRecord, str);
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
    public void set(MetadataRecord metadataRecord, String str) {
        VoFmaMetadataKeys.setLanguage(metadataRecord, str);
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
    public void set(MetadataRecord metadataRecord, String str) {
        VoFmaMetadataKeys.setParentalRating(metadataRecord, str);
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
    public void set(MetadataRecord metadataRecord, String str) {
        VoFmaMetadataKeys.setPauseNbUser(metadataRecord, str);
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
    public void set(MetadataRecord metadataRecord, String str) {
        VoFmaMetadataKeys.setProgramId(metadataRecord, str);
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
    public void set(MetadataRecord metadataRecord, String str) {
        VoFmaMetadataKeys.setRetryNumber(metadataRecord, str);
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
    public void set(MetadataRecord metadataRecord, String str) {
        VoFmaMetadataKeys.setSessionType(metadataRecord, str);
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
    public void set(MetadataRecord metadataRecord, String str) {
        VoFmaMetadataKeys.setSubscriptionType(metadataRecord, str);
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
    public void set(MetadataRecord metadataRecord, String str) {
        VoFmaMetadataKeys.setUserId(metadataRecord, str);
    }
}
