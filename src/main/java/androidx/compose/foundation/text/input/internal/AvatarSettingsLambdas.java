/*
 * Implements a one-argument function with two constructors, and each constructor fixes the branch
 * tag. The text field node constructor selects tag 0, which forwards an autofill FillableData
 * value to the node together with the boolean. The ProfileVO constructor selects tag 1, which maps
 * a ProfileEditState to a copy that carries new avatar settings.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.autofill.FillableData;

import avatars.AvatarSettings;
import avatars.AvatarVisibility;

import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO;

import kotlin.jvm.functions.Function1;

import profileedit.ProfileEditState;

public final class AvatarSettingsLambdas implements Function1 {
    public final int a;
    public final boolean b;
    /**
     * Holds the node for tag 0 or the ProfileVO for tag 1, and invoke casts it back according to
     * a.
     */
    public final Object c;

    public AvatarSettingsLambdas(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode, boolean z) {
        this.a = 0;
        this.b = z;
        this.c = textFieldDecoratorModifierNode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                TextFieldDecoratorModifierNode textFieldDecoratorModifierNode = (TextFieldDecoratorModifierNode) this.c;
                return TextFieldDecoratorModifierNode.x(this.b, textFieldDecoratorModifierNode, (FillableData) obj);
            default:
                ProfileEditState profileEditState = (ProfileEditState) obj;
                AvatarVisibility avatarVisibility = AvatarVisibility.VISIBLE;
                ProfileVO profileVO = (ProfileVO) this.c;
                boolean z = this.b;
                // The same boolean b fills both boolean parameters of AvatarSettings. Visibility
                // is fixed at VISIBLE whatever the incoming state holds.
                return ProfileEditState.copy(profileEditState, false, null, null, null, false, false, null, new AvatarSettings(profileVO, avatarVisibility, z, z), null, null, false, 7935);
        }
    }

    public AvatarSettingsLambdas(ProfileVO profileVO, boolean z) {
        this.a = 1;
        this.c = profileVO;
        this.b = z;
    }
}
