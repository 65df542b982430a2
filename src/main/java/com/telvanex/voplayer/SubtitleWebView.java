/*
 * Renders subtitles and ad banners by loading a self-contained HTML page, whose CSS and JavaScript
 * are built as strings, into a WebView that ignores touches and scrolling. Java methods turn each
 * request into a javascript: URL that calls one of the page's functions, with text arguments
 * escaped by escapeJsString. Until onPageFinished runs, pageLoaded is false. During that time the
 * controls state, custom style, video size and latest banner script are kept in fields, and
 * restoreState replays them once the page exists. Plain, WebVTT and TTML cues become divs named
 * 'sub-'+id inside #subtitles, with TTML cues nested in region divs. Banners become divs named
 * 'banner-'+id inside #banners.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.Iterator;

/* package */ class SubtitleWebView extends WebView
{
    /**
     * Last requested controls state. It is sent to the page at once when pageLoaded is true;
     * otherwise it is only stored, and restoreState sends it after the page finishes loading.
     */
    private boolean uiOnTop = false;
    /**
     * False from just before the page starts loading until onPageFinished calls restoreState.
     * setUiOnTop and showAdBanner check it to decide whether to call the page now or defer the
     * call.
     */
    private boolean pageLoaded = false;
    /**
     * Last CSS text passed to setCustomStyle, kept so restoreState can inject it again after
     * loading; null is sent as an empty stylesheet.
     */
    private String customStyle = null;
    /**
     * Video size in pixels forwarded to setMaxResolutionForTTML, which scales TTML px lengths. The
     * 0 defaults make the page keep its own 1280x720 reference, because the page ignores a zero in
     * either value.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;
    /**
     * Set when showAdBanner runs before the page has loaded; restoreState then replays
     * pendingAdScript and clears this flag.
     */
    private boolean pendingAdBanner = false;
    /**
     * Complete javascript: call built by the most recent showAdBanner. Each call overwrites it, so
     * if several banners are requested before loading finishes, restoreState replays only the last
     * one.
     */
    private String pendingAdScript = null;
    /**
     * Ids of banners requested through showAdBanner, recorded even when the banner is deferred;
     * hideAdBanner ends these ids in the page and drops them from the list. The same id can appear
     * more than once, because add does not check for duplicates.
     */
    private ArrayList<Integer> activeAdIds = new ArrayList<Integer>();

//region public methods

    public SubtitleWebView(Context context) {
        super(context);

        // Loading starts inside the constructor, so calls made on the view right after
        // construction usually reach a page whose onPageFinished has not yet run; the fields above
        // carry state across that window.
        loadRendererPage();
    }

//endregion

//region private methods and overrides

    private void loadRendererPage() {
        // JavaScript must be on because every public method drives the page through javascript:
        // URLs. Network and image loads stay allowed so that banner media URIs, and cue markup
        // that references remote images, can be fetched.
        WebSettings webSettings = this.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkLoads(false);
        webSettings.setBlockNetworkImage(false);
        webSettings.setGeolocationEnabled(false);
        // Lets the page load insecure content from a secure context too, so banner or subtitle
        // images are not dropped by mixed-content rules.
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // The page loads asynchronously, so onPageFinished is the first point where its functions
        // exist; restoreState runs there to set pageLoaded and resend the stored state.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Restore state changed before page is load
                restoreState();
            }
        });
        // The page is assembled as one string, in this order: a base stylesheet, an empty
        // 'injectedStyle' element filled later by setCustomStyle, one script block holding every
        // function the Java side calls, and a body with the #banners and #subtitles containers.
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("<html>");
        strBuilder.append("    <head>");
        // Removes default margins so the page fills the WebView exactly and the percentage, vw and
        // vh lengths used by cue styles map onto the video area; text defaults to white.
        strBuilder.append("        <style>           "
                + "             html { margin: 0px; padding: 0px; }           "
                + "            body { margin: 0px; padding: 0px; width:100%; height:100%; color: white;}");
        // Paragraphs inside cue markup get no block margins, so spacing between lines comes only
        // from line-height.
        strBuilder.append("           p { -webkit-margin-before: 0px; -webkit-margin-after: 0px;unicode-bidi:inherit;}");
        // #subtitles covers the whole view. Its margin-bottom transition is what animates the
        // full-height-region case in setUIOnTop, which copies the container's padding into its
        // margin.
        strBuilder.append("           #subtitles { position:absolute; top:0px; left:0px; width:100%; bottom:0%; transition: margin-bottom 0.5s;}");
        // #banners covers the same area. It comes first in the body, so with both layers
        // absolutely positioned and no z-index set, the subtitle layer is painted above the
        // banners.
        strBuilder.append("           #banners { position:absolute; top:0px; left:0px; width:100%; bottom:0px; }");
        // The close-button class draws an embedded PNG image in a 25px square, 24px in from the
        // right edge of the banner. .sqp-banner-text places each banner in a band that starts 70%
        // down, is 27% tall and is inset 3% on each side.
        strBuilder.append("           .sqp-subtitle-rendering {overflow: hidden; color: white;font-family: sans-serif;}   " +
                "             .banner-close-btn {"+
                "position: absolute;"+
                "float: right;"+
                "margin-right: 3px;"+
                "width: 25px;"+
                "left: calc(100% - 24px);"+
                "height: 25px;"+
                "display: inline-block;"+
                "text-align: center;"+
                "line-height: 18px;"+
                "vertical-align: top;"+
                "-webkit-app-region: no-drag; pointer-events: inherit;"+
                "background-size:contain;"+
                "background-image:url('data:image/png;base64,"+
                "iVBORw0KGgoAAAANSUhEUgAAAIAAAACACAIAAABMXPacAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAJcEhZcwAADsQAAA7EAZUrDhsAAAImSURBVHhe7dtRUsJADIBhxmNxg56dM/DOBXjWaFZwOpV2N5tNaP/vATvMuEv/iALCCQAAAAAAAAAAAAAAAAAAAAAAAADe1vl8vlwu1+tVLuW4XOssZNOM5ORvt9vnLzkekCNk04xmIZR3jpBNM1oMofxyhGya0YsQyiNHyKYZrYZQfXOEbJrRxhCqV46QTTOqCqHsOUI2TUoedJdTrGHJ0VBfyU0tS+yJPPEp51epbQbN9YXc1LLKnrTdA1TtDCz1xT7vAcYo22cwbKP3MyAN9Ve4BqL+Jk6ZqF+heyzqV7Mnm6ZJl5ID6rcwzuB+v8sDdiEH5ap6x62vjDMwOnp9FTUD6j+NnwH150bOgPrLxsyA+q94z4D66/xmQP2tPGZA/Tp9Z0D9FtM0WZ7iPsgijxctUOfa+l/Mv2SRslxKH+UrMMOvoEj8EY7Ut75iBlt51FfMYJ1ffcUMXvGur5jBsjH1FTOYG1lfMYOn8fUVM/gWVV8dfQbG+vIU9+ddKbwtpYmxvnzv4wUGOTAudbgZ2OvPknVfcM+cYjGDTVwzMYMVAwIxg38NS8MMlvEhvWDygL2cX6W2H0nLDOSmllX2pO0eYPmF0DwDPqZaWOqrkE3zqsrRK0TIpnltzNE3RMimea3m8AgRsmleL3L4hQjZNK/FHN4hQjbNa5ZjTIiQTfOSk5cH3fLERy6HhQjZFAAAAAAAAAAAAAAAAAAAAAAAAAC6O52+AHGyqQJcT+xuAAAAAElFTkSuQmCC');"+
                "}"+
                ".sqp-banner-text {position: absolute;top: 70%;text-align: center;width: 94%;left: 3%;height: 27%;}");

        // Each direct child div of #subtitles, whether a plain cue div or a TTML region div, is
        // absolutely positioned and centres its contents horizontally with flexbox.
        strBuilder.append("           .sqp-subtitle-rendering > div {display: flex; position: absolute; justify-content: center; text-align: center; line-height:normal;}");

        // Region divs are created by newTtmlSubtitle. display:grid is marked !important, and a
        // stylesheet !important declaration beats a normal inline one, so a display value in the
        // region's computed cssText cannot override it. 5vh is the fallback font size.
        strBuilder.append("           .regiondiv { display: grid !important; align-content: flex-start; overflow: hidden; position: absolute; top: 0px; width: 100%; font-size: 5vh; text-align: center; justify-content: center; color: white; line-height:normal; font-family: sans-serif; }");

        // Draws a 1px black outline by offsetting four copies of the text diagonally; a cue gets
        // the outline only by carrying this class.
        strBuilder.append("           .textshadow { text-shadow: -1px -1px 0 #000, 1px -1px 0 #000, -1px 1px 0 #000, 1px 1px 0 #000; }");

        // Empty class hooks. Cues carrying these classes change only when setCustomStyle injects
        // rules for them, and because the injected sheet comes later, those rules win at equal
        // specificity.
        strBuilder.append("           .text-sub {}");

        strBuilder.append("            .text-sub-fileid-0 {}");

        strBuilder.append("           .text-sub-fileid-1 {}");

        strBuilder.append("           .text-sub-fileid-2 {}");

        strBuilder.append("           .text-sub-fileid-3 {}");

        strBuilder.append("           .text-sub-fileid-4 {}");

        strBuilder.append("           .text-sub-fileid-5 {}");

        strBuilder.append("           .text-sub-fileid-6 {}");

        strBuilder.append("           .text-sub-fileid-7 {}");

        strBuilder.append("           .text-sub-fileid-8 {}");

        strBuilder.append("           .text-sub-fileid-9 {}");

        // SRT cues get a half-opaque black box and 5vh text, which is one twentieth of the view
        // height.
        strBuilder.append("            .text-srt { background-color:rgba(0,0,0,0.5); padding:5px; font-size: 5vh; }");

        // WebVTT cues use inline-table so the darker background wraps the text tightly instead of
        // spanning the whole row.
        strBuilder.append("           .text-webvtt { display:inline-table; background-color:rgba(0,0,0,0.8);padding:5px; font-size: 5vh;}");

        // Image-based cues are scaled down to fit their box but never enlarged.
        strBuilder.append("           .text-png { max-width:100%; max-height:100%; }");

        // Resets every property TTML can set to a neutral value, so the look changes only through
        // what subtitleTtmlStyleComputing produces and applies inline.
        strBuilder.append("           .text-ttml {background-color:transparent; direction:ltr; display:block; align-items:flex-start; padding-bottom:3px; padding-top:3px; padding-left:0px; padding-right:0px; width:100%; height:100%; font-family:initial; font-size:5vh; font-style:normal; font-weight:normal; line-height:normal; opacity:1.0; top:0%; left:0%; overflow:hidden; justify-content:flex-start; text-decoration:none; unicode-bidi:normal; visibility:visible; white-space:normal; z-index:initial;} ");

        // Added to #subtitles while the controls are shown. setUIOnTop reads these 50px through
        // getComputedStyle and uses them as the offset that shifts regions upward.
        strBuilder.append("           .ui-up { padding-bottom: 50px; }");
        strBuilder.append("        </style>");
        // Placed after the base stylesheet so that rules injected by injectCustomStyle override
        // base rules of the same specificity; each injection replaces this element's whole
        // content.
        strBuilder.append("       <style id='injectedStyle'></style>");
        // Global state shared by the TTML helpers: the reference resolution used to turn px
        // lengths into vw and vh. It is 1280x720 until setMaxResolutionForTTML receives two
        // non-zero values.
        strBuilder.append("       <script>"
        + "       var currentRegionSuffixForTTML = 0;" +
                "       var maxVideoWidthForTTML = 1280; " +
                "        var maxVideoHeightForTTML = 720; ");
        // Moves cues clear of the player controls. Called from Java with true or false, it records
        // the state and animates; called with no argument after each new cue, it reapplies the
        // stored state without a transition. TTML regions are used if any exist, otherwise plain
        // cue divs. A region with top 0 and height exactly 100% shifts the whole container. Any
        // other region is translated: with a 500px container, 50px padding and top '80%', rtop is
        // 400 and delta is -400*50/500, which is -40px.
        strBuilder.append("        var uiOnTop = false; "
        + "        function setUIOnTop(up) { "
        + "            if (up != undefined) { "
        + "                uiOnTop = up; "
        + "            } "
        // check if we need to make room for the controls
        + "            var lOnTop = uiOnTop; "
        // get subtitle container
        + "            var container = document.getElementById('subtitles'); "
        // Get all the TTML regions
        + "            var regions = document.getElementsByClassName('regiondiv'); "
        + "            if (regions.length == 0) { "
             // get subtitle divs
        + "                regions = document.getElementsByClassName('subdiv'); "
        + "            } "
        + "            if(regions.length != 0) { "
        + "                var containerHeight = container.getBoundingClientRect().height; "
        + "                if (lOnTop) { "
        // Add class 'ui-up' to change padding
        + "                    var classes = container.classList; "
        + "                    classes.add('ui-up'); "
        + "                    for (var i=0; i<regions.length; i++) { "
        // Get top + height values and parse if set on region. If the computed height is 100% adapt container
        + "                        var parsedTop = parseInt(regions[i].style.top); "
        + "                        var parsedHeight = parseInt(regions[i].style.height); "
        + "                        var rtop = 0; "
        + "                        var rheightUnit = ''; "
        + "                        if (!isNaN(parsedHeight)) { "
        + "                            rheightUnit = regions[i].style.height.substring(regions[i].style.height.length - 1, regions[i].style.height.length ); "
        + "                        } "
        + "                        if (isNaN(parsedTop)) { "
        + "                            rtop = regions[i].getBoundingClientRect().top; "
        + "                        } else { "
        + "                            rtop = parsedTop * containerHeight/100; "
        + "                        } "
        + "                       if((rtop == 0) && (parsedHeight == 100) && (rheightUnit == '%')) { "
        + "                            container.style.marginBottom = container.style.paddingBottom; "
        + "                            if(up != undefined) { "
        + "                                container.style.transition = 'margin-bottom 0.5s'; "
        + "                           } else { "
        + "                                container.style.transition = ''; "
        + "                           } "
        + "                        } else { "
        + "                            var uiOnTopOffset = 0; "
        + "                            uiOnTopOffset = parseInt(getComputedStyle(container).paddingBottom); "
        + "                            if (isNaN(uiOnTopOffset)) { "
        + "                                uiOnTopOffset = 0; "
        + "                            } "
        + "                            var delta = -rtop * (uiOnTopOffset / containerHeight); "
        + "                            regions[i].style.transform = 'translate(0px,'+delta+'px)'; "
        + "                            if(up != undefined) { "
        + "                                regions[i].style.transition = 'transform 0.5s'; "
        + "                           } else { "
        + "                                regions[i].style.transition = ''; "
        + "                           } "
        + "                        } "
        + "                    } "
        + "                } else { "
        + "                    var classes = container.classList; "
        + "                    classes.remove('ui-up'); "
        + "                    for (var i=0; i<regions.length; i++) { "
        + "                        var parsedTop = parseInt(regions[i].style.top); "
        + "                        var parsedHeight = parseInt(regions[i].style.height); "
        + "                        var rtop = 0; "
        + "                        var rheightUnit = ''; "
        + "                        if (!isNaN(parsedHeight)) { "
        + "                            rheightUnit = regions[i].style.height.substring(regions[i].style.height.length - 1, regions[i].style.height.length ); "
        + "                        } "
        + "                        if (isNaN(parsedTop)) { "
        + "                            rtop = regions[i].getBoundingClientRect().top; "
        + "                        } else { "
        + "                            rtop = parsedTop * containerHeight/100; "
        + "                        } "
        + "                       if((rtop == 0) && (parsedHeight == 100) && (rheightUnit == '%')) { "
        + "                            container.style.marginBottom = container.style.paddingBottom; "
        + "                            if(up != undefined) { "
        + "                                container.style.transition = 'margin-bottom 0.5s'; "
        + "                           } else { "
        + "                                container.style.transition = ''; "
        + "                           } "
        + "                        } else { "
        + "                            regions[i].style.transform = 'translate(0px,0px)'; "
        + "                            if(up != undefined) { "
        + "                                regions[i].style.transition = 'transform 0.5s'; "
        + "                           } else { "
        + "                                regions[i].style.transition = ''; "
        + "                           } "
        + "                        } "
        + "                    } "
        + "                } "
        + "            } "
        + "         } "            );
        // Updates the TTML reference resolution only when both values are non-zero. The bitwise &
        // of the two comparisons is 1 only when both hold, so the 0x0 that restoreState sends
        // before a video size is known keeps 1280x720.
        strBuilder.append("         function setMaxResolutionForTTML(w,h) { "
        + "            if((0!=w)&(h!=0)) { "
        + "                maxVideoWidthForTTML = w; "
        + "                maxVideoHeightForTTML = h; "
        + "            } "
        + "         } ");
        // Replaces the text of the 'injectedStyle' element, so each call discards the previous
        // custom sheet; an empty string removes all custom rules.
        strBuilder.append("        function injectCustomStyle(style) {"
        + "          var injectedStyle = document.getElementById('injectedStyle');"
        + "          injectedStyle.innerHTML = style;"
        + "        }");
        // Creates or updates the div 'sub-'+subId. The whole inline style is replaced by subStyle
        // and the content by the given markup. Only a newly created div is appended to #subtitles,
        // so an updated cue keeps its place among its siblings. setUIOnTop() is called without an
        // argument so the cue immediately gets the current controls offset, without animation.
        strBuilder.append("        function newSubtitle(subId, subtitleContent, subStyle, classes) {"
        + "          var existingDiv = document.getElementById('sub-' + subId);"
        + "          var subDiv;"
        + "          if (!existingDiv) {"
        + "             subDiv = document.createElement('div');"
        + "             subDiv.id = 'sub-' + subId;"
        + "             subDiv.className = 'subdiv';"
        + "          }"
        + "          else {"
        + "             subDiv = existingDiv;"
        + "          }  "
        + " "
        + "          subDiv.style.cssText = subStyle; "
        + "          subDiv.innerHTML = subtitleContent; "
        + "          if(classes) { subDiv.className += ' ' + classes; } "
        + "          if (null == existingDiv) { document.getElementById('subtitles').appendChild(subDiv); } "
        + "          setUIOnTop(); "
        + "        }");
        strBuilder.append("        function newWebVttSubtitle(subId, subtitleContent, subStyle, classes, snapToLine, line) {"
        + "           var existingDiv = document.getElementById('sub-' + subId);"
        + "           var subDiv;"
        + "           if (!existingDiv) {"
        + "              subDiv = document.createElement('div');"
        + "              subDiv.id = 'sub-' + subId;"
        + "              subDiv.className = 'subdiv';"
        + "           }"
        + "           else {"
        + "              subDiv = existingDiv;"
        + "           } "
        + "            var CEAColor =['white', 'lime', 'cyan', 'red', 'yellow', 'magenta', 'blue', 'black']; "
        + "            var index,idx; "
        + "            var beginString,endString; "
        + "            var color, bgColor = null; "
        + "            var checkColor,colorstyle,bg; "
        + "            do { "
        + "                index = subtitleContent.indexOf('<c.'); "
        + "                if(index != -1) { "
        + "                    subtitleContent = subtitleContent.replace('</c>','</span>'); "
        + "                    var spanString = '<span style=\"padding:5.2px;'; "
        + "                    beginString = subtitleContent.substring(0,index); "
        + "                    colorstyle = subtitleContent.substring(index+3); "
        + "                    idx = colorstyle.indexOf('>'); "
        + "                    endString = colorstyle.substring(idx+1); "
        + "                    colorstyle = colorstyle.substring(0, idx); "
        + "                    do { "
        + "                        idx = colorstyle.indexOf('.'); "
        + "                        if(idx != -1) { "
        + "                            checkColor = colorstyle.substring(0, idx); "
        + "                            colorstyle = colorstyle.substring(idx+1); "
        + "                        } else { "
        + "                            checkColor = colorstyle; "
        + "                        } "
        + "                        bg = 0; "
        + "                        if (checkColor.indexOf('bg_') != -1){ "
        + "                            checkColor = checkColor.substring(checkColor.indexOf('bg_')+3); "
        + "                            bg = 1; "
        + "                        } "
        + "                        for(var i=0;i< CEAColor.length;i++){ "
        + "                            if(checkColor == CEAColor[i]) { "
        + "                                if(bg==1){ "
        + "                                    bgColor = CEAColor[i]; "
        + "                                } else { "
        + "                                    color = CEAColor[i]; "
        + "                                } "
        + "                                break; "
        + "                            } "
        + "                        } "
        + "                    } while (idx != -1) "
        + "                    if(null != color){ "
        + "                        spanString += 'color:'+color+';'; "
        + "                    } "
        + "                    if(null != bgColor){ "
        + "                        spanString += 'background-color:'+bgColor+';'; "
        + "                    } "
        + "                    spanString += '\">'; "
        + "                    subtitleContent = beginString + spanString + endString; "
        + "                } "
        + "            } while (index != -1) "
        + "            subDiv.style.cssText = subStyle; "
        + "           subDiv.innerHTML = subtitleContent; "
        + "           if(classes) { subDiv.className += ' ' + classes; } "
        + "           if (null == existingDiv) { document.getElementById('subtitles').appendChild(subDiv); } "
        + "           if ('true' == snapToLine) { "
        + "               subStyle += ' top: auto; bottom: 0px;'; "
        + "           } else { "
        + "               var H = subDiv.parentNode.clientHeight; "
        + "               var h = subDiv.clientHeight; "
        + "               var m = parseInt(line)/100*H; "
        + "               var t = m-h/2; "
        + "               var b = m+h/2; "
        + "               if (t<0) { "
        + "                   subStyle += ' top: 0%; bottom: auto; '; "
        + "               } else if (b > H) { "
        + "                   subStyle += ' bottom: 0%; '; "
        + "               } else { "
        + "                   subStyle += ' top: ' + (t/H)*100 + '%; bottom: auto; '; "
        + "               } "
        + "           } "
        + "           subDiv.style.cssText = subStyle; "
        + "           setUIOnTop(); "
        + "        }");
        // Removes the cue div if it exists; an unknown id does nothing. If the cue sat in a TTML
        // region div that is now empty, the region is removed as well, but #subtitles itself is
        // never removed.
        strBuilder.append("        function removeSubtitle(subId) {"
        + "            var subDiv = document.getElementById('sub-' + subId); "
        + "            if (subDiv) {  "
        + "                var regionNode = subDiv.parentNode; "
        + "                var container = document.getElementById('subtitles'); "
        + "                regionNode.removeChild(subDiv); "
        + "                if ((!regionNode.hasChildNodes()) && (regionNode != container)) { "
        + "                    regionNode.parentNode.removeChild(regionNode); "
        + "                } "
        + "            } "
        + "        }");
        // Empties #subtitles, dropping every cue and region div at once; banners in #banners are
        // untouched.
        strBuilder.append("        function clearAllSubtitles() {"
        + "            document.getElementById('subtitles').innerHTML = '';"
        + "        }");
        // Rewrites each opening <span> of TTML text into a span carrying a style attribute. The
        // text is split into opening span tags and the text between them, so 'A<span style="s1"
        // tts:color="red">B</span>' gives 'A', the tag, and 'B</span>'; closing tags pass through
        // unchanged. Each tag is parsed in a detached div. The style it references is copied from
        // allStyles without layout properties, and then the span's own attributes override it. A
        // reference such as 'style_s1 s2' that is not found whole is split, and every part after
        // the first gets 'style_' added. Tags without attributes stay as they are.
        strBuilder.append("        function subtitleTtmlStyleProcessSpan(ttmlText,allStyles) { "
        + "             var textSplit = []; "
        + "             var currentSpanStartPos = ttmlText.indexOf('<span',0); "
        + "             var currentSpanEndPos = 0; "
        + "             if (currentSpanStartPos >= 0) { "
        + "                 do { "
        + "                     if(currentSpanEndPos != currentSpanStartPos) { "
        + "                         textSplit.push(ttmlText.substring(currentSpanEndPos,currentSpanStartPos)); "
        + "                     } "
        + "                     currentSpanEndPos = ttmlText.indexOf('>',currentSpanStartPos)+1; "
        + "                     textSplit.push(ttmlText.substring(currentSpanStartPos,currentSpanEndPos)); "
        + "                 } while ((currentSpanStartPos=(ttmlText.indexOf('<span',currentSpanEndPos))) >= 0) "
        + "             } "
        + "             if(currentSpanEndPos!=ttmlText.length) { "
        + "                 textSplit.push(ttmlText.substring(currentSpanEndPos,ttmlText.length)); "
        + "             } "
        + "             for (var idxTxt in textSplit) { "
        + "                 if (textSplit[idxTxt].indexOf('<span',0) != -1) { "
        + "                      var modifiedSpans = []; "
        + "                     var parser = document.createElement('div'); "
        + "                     parser.innerHTML = textSplit[idxTxt]; "
        + "                     var ttmlSpanList = parser.getElementsByTagName('span'); "
        + "                     if((undefined != ttmlSpanList) && (0 != ttmlSpanList.length)) {"
        + "                         for (var idxSpan=0; idxSpan < ttmlSpanList.length; idxSpan++) { "
        + "                             var ttmlSpan = ttmlSpanList[idxSpan]; "
        + "                              if((ttmlSpan.attributes != undefined) && (0!= ttmlSpan.attributes.length )) { "
        + "                                 var spanAttributes = subtitleTtmParseStyleAttributes(ttmlSpan); "
        + "                                 var newSpanAttributes = {}; "
        + "                                 if(spanAttributes['style']!=undefined) { "
        + "                                     if(allStyles[spanAttributes['style']]!=undefined) { "
        + "                                         for(var spanAttr in allStyles[spanAttributes['style']]) { "
        + "                                             if ( "
        + "                                                 (spanAttr != 'justify-content') "
        + "                                                 && (spanAttr != 'width') "
        + "                                                 && (spanAttr != 'height') "
        + "                                                 && (spanAttr != 'line-height') "
        + "                                                 && (spanAttr != 'opacity') "
        + "                                                 && (spanAttr != 'top') "
        + "                                                 && (spanAttr != 'left') "
        + "                                                 && (spanAttr != 'overflow') "
        + "                                                 && (spanAttr != 'padding') "
        + "                                                 && (spanAttr != 'align-content') "
        + "                                                 && (spanAttr != 'align-items') "
        + "                                                 && (spanAttr != '-webkit-writing-mode') "
        + "                                                 && (spanAttr != '-webkit-text-orientation') "
        + "                                                 && (spanAttr != 'z-index') "
        + "                                             ) { "
        + "                                                 newSpanAttributes[spanAttr]=allStyles[spanAttributes['style']][spanAttr]; "
        + "                                             } "
        + "                                         } "
        + "                                     } else { "
                 // If span-style has multiple style classes get them all
        + "                                          var splittedSpanAttributes = (spanAttributes['style']).split(' '); "
        + "                                          for(var i=0; i < splittedSpanAttributes.length;i++){ "
        + "                                               var styleSpanAttribute = splittedSpanAttributes[i]; "
                 // Get style spans values (if more than 1 style, different style names (other than xml:id)) => "style_..."
        + "                                               if (i > 0) { "
        + "                                                   styleSpanAttribute = 'style_'+splittedSpanAttributes[i]; "
        + "                                               } "
        + "                                              if(allStyles[styleSpanAttribute]!=undefined) { "
        + "                                                  for(var spanAttr in allStyles[styleSpanAttribute]) { "
        + "                                                      if ( "
        + "                                                          (spanAttr != 'justify-content') "
        + "                                                          && (spanAttr != 'width') "
        + "                                                          && (spanAttr != 'height') "
        + "                                                          && (spanAttr != 'line-height') "
        + "                                                          && (spanAttr != 'opacity') "
        + "                                                          && (spanAttr != 'top') "
        + "                                                          && (spanAttr != 'left') "
        + "                                                          && (spanAttr != 'overflow') "
        + "                                                          && (spanAttr != 'padding') "
        + "                                                          && (spanAttr != 'align-content') "
        + "                                                          && (spanAttr != 'align-items') "
        + "                                                          && (spanAttr != '-webkit-writing-mode') "
        + "                                                          && (spanAttr != '-webkit-text-orientation') "
        + "                                                          && (spanAttr != 'z-index') "
        + "                                                      ) { "
        + "                                                          newSpanAttributes[spanAttr]=allStyles[styleSpanAttribute][spanAttr]; "
        + "                                                      } "
        + "                                                  } "
        + "                                              } "
        + "                                          } "
        + "                                     } "
        + "                                 } "
                 // The span's own attributes override the referenced styles
        + "                                 for (var spanAttr in spanAttributes){ "
        + "                                     if (spanAttr != 'style') { "
        + "                                         newSpanAttributes[spanAttr] = spanAttributes[spanAttr]; "
        + "                                     } "
        + "                                 } "
                 // Create new span style line
        + "                                 var newSpanTxt = ''; "
        + "                                 newSpanTxt = '<span style=\"'; "
        + "                                 for(var newSpanAttr in newSpanAttributes) { "
        + "                                     newSpanTxt += newSpanAttr+':'+newSpanAttributes[newSpanAttr]+'; '; "
        + "                                 } "
                 // End span style line
        + "                                 newSpanTxt += '\">'; "
        + "                                 textSplit[idxTxt] = newSpanTxt; "
        + "                              } "
        + "                         } "
        + "                      } "
        + "                  } "
        + "             } "
        + "             var processTtmlText = ''; "
        + "             for (var idxTxt in textSplit) { "
        + "                processTtmlText+=textSplit[idxTxt]; "
        + "            } "
        + "             return processTtmlText; "
        + "        } "        );

        // conversion functions used to return the correct values of TTML parameters
        // conversion function TTML color : rgba(255,255,255,0) -> rgba(255,255,255,0.0)
        strBuilder.append("        function subtitleTtmlConvertRgba(initialString) { "
        + "           var rgbaSplit =  initialString.split(',');  "
        + "           var alpha = parseInt(rgbaSplit[3]); "
        + "           return rgbaSplit[0]+','+rgbaSplit[1]+','+rgbaSplit[2]+','+alpha/255+')'; "
        + "        } ");

        // conversion function Horizontal values : x c -> x vw
        strBuilder.append("        function subtitleTtmlConvertLengthX(initialString) { "
        + "            var convertedLength = undefined ; "
        + "            var initialLength = parseFloat(initialString); "
        + "            var unit1 = initialString.substring(initialString.length - 1, initialString.length ); "
        + "            var unit2 = initialString.substring(initialString.length - 2, initialString.length ); "
        + "            if(initialLength != undefined) { "
        + "                if(unit1 == 'c') { "
        + "                    convertedLength = (initialLength * 100 / 32) + 'vw'; "
        + "                } else if (unit2 == 'px') { "
        + "                    convertedLength = (initialLength * 100 / maxVideoWidthForTTML) + 'vw'; "
        + "                } else { "
        + "                    convertedLength = initialString; "
        + "                } "
        + "            } "
        + "            return convertedLength; "
        + "        } ");

       // Turns a TTML length into pixels for outline sizes. A cell counts as one fifteenth of the
       // reference width, so '2c' at 1280 gives about 170.7px, '5%' gives 64px, and anything else,
       // such as '3px', is returned unchanged. The neighbouring helpers work the same way but
       // return viewport units. Horizontal lengths use 32 columns ('4c' is 12.5vw) or the
       // reference width ('64px' at 1280 is 5vw). Vertical lengths use 15 rows ('1c' is about
       // 6.67vh) or the reference height ('72px' at 720 is 10vh). The alpha part of rgba(...) is
       // divided by 255.
       strBuilder.append("        function subtitleTtmlConvertLengthInPx(initialString) { "
       + "            var convertedLength = undefined ; "
       + "            var initialLength = parseFloat(initialString); "
       + "            var unit1 = initialString.substring(initialString.length - 1, initialString.length ); "
       + "            if(initialLength != undefined) { "
       + "                if(unit1 == 'c') { "
       + "                    convertedLength = (initialLength / 15 * maxVideoWidthForTTML) + 'px'; "
       + "                } else if (unit1 == '%') { "
       + "                    convertedLength = (initialLength * maxVideoWidthForTTML / 100) + 'px'; "
       + "                } else { "
       + "                    convertedLength = initialString; "
       + "                } "
       + "            } "
       + "            return convertedLength; "
       + "        } ");

        // conversion function Vertical values : y c -> y vh
        strBuilder.append("        function subtitleTtmlConvertLengthY(initialString) { "
        + "            var convertedLength = undefined; "
        + "            var initialLength = parseFloat(initialString); "
        + "            var unit1 = initialString.substring(initialString.length - 1, initialString.length ); "
        + "            var unit2 = initialString.substring(initialString.length - 2, initialString.length ); "
        + "            if(initialLength != undefined) { "
        + "                if(unit1 == 'c') { "
        + "                    convertedLength = (initialLength * 100 / 15) + 'vh'; "
        + "                } else if (unit2 == 'px') { "
        + "                    convertedLength = (initialLength * 100 / maxVideoHeightForTTML) + 'vh'; "
        + "                } else { "
        + "                    convertedLength = initialString; "
        + "                } "
        + "            } "
        + "            return convertedLength; "
        + "        } ");

        // conversion function font-size Vertical values : y c -> y vh
        strBuilder.append("        function subtitleTtmlConvertLengthFontSize(parent, initialString) { "
        + "            var convertedLength = undefined; "
        + "            var initialLength = parseFloat(initialString); "
        + "            var unit1 = initialString.substring(initialString.length - 1, initialString.length ); "
        + "            var unit2 = initialString.substring(initialString.length - 2, initialString.length ); "
        + "            if(initialLength != undefined) { "
        + "                if(unit1 == 'c') { "
        + "                    convertedLength = (initialLength * 100 / 15) + 'vh'; "
        + "                } else if (unit2 == 'px') { "
        + "                    convertedLength = (initialLength * 100 / maxVideoHeightForTTML) + 'vh'; "
        + "                } else if (unit1 == '%') { "
        +"                    if ((null != parent) && (undefined != parent.style) && (undefined != parent.style.fontsize)) { "
        + "                  convertedLength = initialString; "
        +"                   } else { "
              //use same default mecanismes to calculate computed font size as if parent is not set
        + "                     var container = document.getElementById('subtitles'); "
        + "                     var clientH = container.getBoundingClientRect().height; "
        + "                     if (clientH == 0) { "
              //if container height is 0, use default font size value
        + "                        console.log('parent fontsize is not defined & clientH=0 -> use default font size value with 100% of 6.66vh.'); "
        + "                        convertedLength = '100%'; "
        + "                     } else { "
        + "                        convertedLength = (clientH / 15) * 0.6 * (initialLength / 100) + 'px'; "
        + "                     } "
        + "                   } "
        +  "               } else { "
        + "                     convertedLength = initialString; "
        + "                } "
        + "            } "
        + "            return convertedLength; "
        + "        } ");

        // Parsing function to get attributs of ttml style/region
        strBuilder.append("        function subtitleTtmParseStyleAttributes(box) { "
        +"           var boxElement = {}; "
        +"            if(box.attributes == undefined) { "
        +"                return boxElement; "
        +"            } "
        +"            for (var idxAttr=0;idxAttr<box.attributes.length; idxAttr++) { "
        +"                switch(box.attributes[idxAttr].nodeName.toLowerCase()) { "
        +"                    case 'style': "
        +"                    case 'tt:style': "
        +"                        boxElement['style'] = 'style_'+box.attributes[idxAttr].value; "
        +"                    break; "
        +"                    case 'xml:space': "
        +"                       var spaceValueString = box.attributes[idxAttr].value; "
        +"                        if(spaceValueString.indexOf('preserve') != -1) { "
        +"                            boxElement['white-space'] = 'pre-wrap'; "
        +"                        } else { "
        +"                            boxElement['white-space'] = 'normal'; "
        +"                        } "
        +"                    break; "
        +"                    case 'tts:backgroundcolor': "
        +"                    case 'backgroundcolor': "
        +"                        var colorValueString = box.attributes[idxAttr].value; "
        +"                        if(colorValueString.indexOf('rgba') != -1) { "
        +"                            boxElement['background-color'] = subtitleTtmlConvertRgba(colorValueString); "
        +"                        } else { "
        +"                            boxElement['background-color'] = colorValueString; "
        +"                        } "
        +"                    break; "
        +"                    case 'tts:color': "
        +"                    case 'color': "
        +"                        var colorValueString = box.attributes[idxAttr].value; "
        +"                        if(colorValueString.indexOf('rgba') != -1) { "
        +"                            boxElement['color'] = subtitleTtmlConvertRgba(colorValueString); "
        +"                        } else { "
        +"                            boxElement['color'] = colorValueString; "
        +"                        } "
        +"                    break; "
        +"                    case 'tts:direction': "
        +"                    case 'direction': "
        +"                        boxElement['direction'] = box.attributes[idxAttr].value; "
        +"                    break; "
        +"                    case 'tts:display': "
        +"                    case 'display': "
        +"                        if(box.attributes[idxAttr].value == 'auto') { "
        +"                            boxElement['display'] = 'block'; "
        +"                        } else { "
        +"                            boxElement['display'] = box.attributes[idxAttr].value; "
        +"                        } "
        +"                    break; "
        +"                    case 'tts:displayalign': "
        +"                    case 'displayalign': "
        +"                        switch(box.attributes[idxAttr].value) { "
        +"                        case 'before': "
        +"                            boxElement['align-content'] = 'flex-start'; ");

        // subtitleTtmParseStyleAttributes, whose switch continues here, maps each attribute of a
        // region, style, span or body element to CSS keys in a plain object. Names are matched in
        // lower case, with or without the 'tts:' prefix. A style reference is stored as
        // 'style_'+value so it matches the keys of the parsed style table, and unknown attributes
        // are skipped. displayAlign values before, center and after become align-content
        // flex-start, center and flex-end; any other value sets nothing.
        strBuilder.append("                            break; "
        +"                        case 'center': "
        +"                            boxElement['align-content'] = 'center'; ");

        strBuilder.append("                            break; "
        +"                        case 'after': "
        +"                            boxElement['align-content'] = 'flex-end'; ");

        // extent and origin take two lengths, X then Y, or 'auto', which means 100% size or a 0%
        // origin; any other number of values sets nothing. padding follows CSS order with one to
        // four values, converting vertical parts as Y lengths and horizontal parts as X, so '1c
        // 2c' gives about '6.67vh 6.25vw 6.67vh 6.25vw'. fontSize uses only its first token: cells
        // and px become vh. A percentage stays as it is when the parent's style has a 'fontsize'
        // property. Otherwise it becomes container height/15*0.6*percent in pixels, so 600px and
        // '100%' give 24px, or it stays '100%' while the container has no height.
        strBuilder.append("                            break; "
        +"                        } "
        +"                    break; "
        +"                    case 'tts:extent': "
        +"                    case 'extent': "
        +"                        var extentString=box.attributes[idxAttr].value; "
        +"                        var extentSplit=extentString.split(' '); "
        +"                        if(extentSplit.length == 2) { "
        +"                            boxElement['width'] = subtitleTtmlConvertLengthX(extentSplit[0]); "
        +"                            boxElement['height'] = subtitleTtmlConvertLengthY(extentSplit[1]); "
        +"                        } "
        +"                        if((extentSplit.length == 1) && (extentSplit[0] == 'auto')) { "
        +"                            boxElement['width'] = '100%'; "
        +"                            boxElement['height'] = '100%'; "
        +"                        } "
        +"                    break; "
        +"                    case 'tts:fontfamily': "
        +"                    case 'fontfamily': "
        +"                        switch(box.attributes[idxAttr].value.toLowerCase()) { "
        +"                            case 'monospace': "
        +"                                boxElement['font-family'] = 'monospace'; "
        +"                                break; "
        +"                            case 'sansserif': "
        +"                            case 'proportionalsansserif': "
        +"                                boxElement['font-family'] = 'sans-serif'; "
        +"                                break; "
        +"                            case 'serif': "
        +"                            case 'proportionalserif': "
        +"                                boxElement['font-family'] = 'serif'; "
        +"                                break; "
        +"                            case 'monospacesansserif': "
        +"                                boxElement['font-family'] = 'sans-serif,monospace'; "
        +"                                break; "
        +"                            case 'monospaceserif': "
        +"                                boxElement['font-family'] = 'serif,monospace'; "
        +"                                break; "
        +"                            case 'default': "
        +"                                boxElement['font-family'] = 'initial'; "
        +"                                break; "
        +"                            default: "
        +"                        boxElement['font-family'] = box.attributes[idxAttr].value; "
        +"                                break; "
        +"                        } "
        +"                    break; "
        +"                    case 'tts:fontsize': "
        +"                    case 'fontsize': "
        +"                        var fontSizeString = box.attributes[idxAttr].value; "
        +"                        var fontSizeSplit = fontSizeString.split(' '); "
        +"                        boxElement['font-size'] = subtitleTtmlConvertLengthFontSize(box.parentNode, fontSizeSplit[0]); "
        +"                    break; "
        +"                    case 'tts:fontstyle': "
        +"                    case 'fontstyle': "
        +"                        boxElement['font-style'] = box.attributes[idxAttr].value; "
        +"                    break; "
        +"                    case 'tts:fontweight': "
        +"                    case 'fontweight': "
        +"                        boxElement['font-weight'] = box.attributes[idxAttr].value; "
        +"                    break; "
        +"                    case 'tts:lineheight': "
        +"                    case 'lineheight': "
        +"                        boxElement['line-height'] = subtitleTtmlConvertLengthY(box.attributes[idxAttr].value); "
        +"                    break; "
        +"                    case 'tts:opacity': "
        +"                    case 'opacity': "
        +"                        boxElement['opacity'] = box.attributes[idxAttr].value; "
        +"                    break; "
        +"                    case 'tts:origin': "
        +"                    case 'origin': "
        +"                        var originString=box.attributes[idxAttr].value; "
        +"                        var originSplit=originString.split(' '); "
        +"                        if(originSplit.length == 2) { "
        +"                            boxElement['left'] = subtitleTtmlConvertLengthX(originSplit[0]); "
        +"                            boxElement['top'] = subtitleTtmlConvertLengthY(originSplit[1]); "
        +"                        } "
        +"                        if(originSplit.length == 1 && originSplit[0]=='auto') { "
        +"                            boxElement['left'] = '0%'; "
        +"                            boxElement['top'] = '0%'; "
        +"                        } "
        +"                    break; "
        +"                    case 'tts:overflow': "
        +"                    case 'overflow': "
        +"                        boxElement['overflow'] = box.attributes[idxAttr].value; "
        +"                    break; "
        +"                    case 'tts:padding': "
        +"                    case 'padding': "
        +"                        var paddingString = box.attributes[idxAttr].value; "
        +"                        var paddingSplit = paddingString.split(' '); "
        +"                        if (paddingSplit.length == 1) { "
        +"                            boxElement['padding'] = subtitleTtmlConvertLengthY(paddingSplit[0])+' ' "
        +"                            + subtitleTtmlConvertLengthX(paddingSplit[0])+' ' "
        +"                            + subtitleTtmlConvertLengthY(paddingSplit[0])+' ' "
        +"                            + subtitleTtmlConvertLengthX(paddingSplit[0]); "
        +"                        } else if (paddingSplit.length == 2) { "
        +"                            boxElement['padding'] = subtitleTtmlConvertLengthY(paddingSplit[0])+' ' "
        +"                            + subtitleTtmlConvertLengthX(paddingSplit[1])+' ' "
        +"                            + subtitleTtmlConvertLengthY(paddingSplit[0])+' ' "
        +"                            + subtitleTtmlConvertLengthX(paddingSplit[1]); "
        +"                        } else if (paddingSplit.length == 3) { "
        +"                            boxElement['padding'] = subtitleTtmlConvertLengthY(paddingSplit[0])+' ' "
        +"                            + subtitleTtmlConvertLengthX(paddingSplit[1])+' ' "
        +"                            + subtitleTtmlConvertLengthY(paddingSplit[2])+' ' "
        +"                            + subtitleTtmlConvertLengthX(paddingSplit[1]); "
        +"                        } else if (paddingSplit.length == 4) { "
        +"                            boxElement['padding'] = subtitleTtmlConvertLengthY(paddingSplit[0])+' ' "
        +"                            + subtitleTtmlConvertLengthX(paddingSplit[1])+' ' "
        +"                            + subtitleTtmlConvertLengthY(paddingSplit[2])+' ' "
        +"                            + subtitleTtmlConvertLengthX(paddingSplit[3]); "
        +"                        } "
        +"                    break; "
        +"                    case 'tts:showbackground': "
        +"                    case 'showbackground': "
        +"                        boxElement['show-background'] = box.attributes[idxAttr].value; "
        +"                    break; "
        +"                    case 'tts:textalign': "
        +"                    case 'textalign': "
        +"                        switch(box.attributes[idxAttr].value.toLowerCase()) { "
        +"                            case 'left': "
        +"                            case 'start': ");
        // textAlign left or start aligns both the flex row, through justify-content, and the text
        // lines, through the WebKit text-align value, to the start; the next two cases do the same
        // for center, and for right or end.
        strBuilder.append("                            boxElement['justify-content'] = 'flex-start'; "
        +"                                boxElement['text-align'] = '-webkit-left'; "
        +"                            break; "
        +"                            case 'center': ");
        // After the alignment cases, the switch maps the remaining attributes. textDecoration
        // keeps underline, overline and line-through and drops the 'no' forms, so 'underline
        // nolinethrough' gives 'underline '. writingMode tb or tbrl and tblr give upright vertical
        // text, while rl or rltb give right-to-left with bidi override. wrapOption sets
        // white-space, and zIndex 'auto' becomes initial.
        strBuilder.append("                            boxElement['justify-content'] = 'center'; "
        +"                                boxElement['text-align'] = '-webkit-center'; "
        +"                            break; "
        +"                            case 'right': "
        +"                            case 'end': ");
        // textOutline becomes layered text-shadow rings. A single value other than 'none' is a
        // thickness drawn in the text colour, which is tts:color or white. Two values are colour
        // and thickness when the first contains a known colour word, otherwise thickness and blur
        // radius. Three values are colour, thickness and radius. Thickness is halved with a 0.2
        // floor and drawn as 0.2px rings of eight shadows, plus a final ring at the exact
        // thickness when it is not a multiple of 0.2. Blur is max(0.6*thickness, radius/2). For
        // example, '2px' gives thickness 1, five rings and 40 shadows with 0.6px blur.
        strBuilder.append("                            boxElement['justify-content'] = 'flex-end'; "
        +"                                boxElement['text-align'] = '-webkit-right'; "
        +"                            break; "
        +"                        } "
        +"                    break; "
        +"                    case 'tts:textdecoration': "
        +"                    case 'textdecoration': "
        +"                        var decorationList = box.attributes[idxAttr].value.toLowerCase().split(' '); "
        +"                        for (var idxDecoration in decorationList) { "
        +"                            switch(decorationList[idxDecoration]) { "
        +"                                case 'linethrough': "
        +"                                    decorationList[idxDecoration] = 'line-through'; "
        +"                                    break; "
        +"                                case 'overline': "
        +"                                    decorationList[idxDecoration] = 'overline'; "
        +"                                    break; "
        +"                                case 'underline': "
        +"                                    decorationList[idxDecoration] = 'underline'; "
        +"                                    break; "
        +"                                case 'nounderline': "
        +"                                case 'nolinethrough': "
        +"                                case 'nooverline': "
        +"                                    decorationList[idxDecoration] = 'skip'; "
        +"                                    break; "
        +"                            } "
        +"                        } "
        +"                        var decorationListString = ''; "
        +"                        for (var idxDecoration in decorationList) { "
        +"                            if(decorationList[idxDecoration] != 'skip') { "
        +"                                decorationListString += decorationList[idxDecoration] + ' '; "
        +"                            } "
        +"                        } "
        +"                        boxElement['text-decoration'] = decorationListString; "
        +"                    break; "
        +"                    case 'tts:textoutline': "
        +"                    case 'textoutline': " 
        + "                    var fontColor = box.attributes['tts:color'] ? box.attributes['tts:color'].value.toLowerCase() : 'white'; "
        + "                    var outlineList = box.attributes[idxAttr].value.toLowerCase().split(\" \"); "
        + "                    var thickness = null; "
        + "                    var color = null; "
        + "                    var radius = null; "
        + "                    if ((outlineList.length == 1) && (outlineList[0] != 'none')) { "
        + "                        color = fontColor; "
        + "                        thickness = parseInt(this.subtitleTtmlConvertLengthInPx(outlineList[0])); "
        + "                        radius = 0; "
        + "                    } "
        + "                    if (outlineList.length == 2) { "
        + "                        var stringTest = outlineList[0]; "
        + "                        if ((stringTest.indexOf(\"#\") != -1) || "
        + "                            (stringTest.indexOf(\"rgb\") != -1) || "
        + "                            (stringTest.indexOf(\"transparent\") != -1) || "
        + "                            (stringTest.indexOf(\"black\") != -1) || "
        + "                            (stringTest.indexOf(\"silver\") != -1) || "
        + "                            (stringTest.indexOf(\"gray\") != -1) || "
        + "                            (stringTest.indexOf(\"white\") != -1) || "
        + "                            (stringTest.indexOf(\"maroon\") != -1) || "
        + "                            (stringTest.indexOf(\"red\") != -1) || "
        + "                            (stringTest.indexOf(\"purple\") != -1) || "
        + "                            (stringTest.indexOf(\"fuchsia\") != -1) || "
        + "                            (stringTest.indexOf(\"magenta\") != -1) || "
        + "                            (stringTest.indexOf(\"green\") != -1) || "
        + "                            (stringTest.indexOf(\"lime\") != -1) || "
        + "                            (stringTest.indexOf(\"olive\") != -1) || "
        + "                            (stringTest.indexOf(\"yellow\") != -1) || "
        + "                            (stringTest.indexOf(\"navy\") != -1) || "
        + "                            (stringTest.indexOf(\"blue\") != -1) || "
        + "                            (stringTest.indexOf(\"teal\") != -1) || "
        + "                            (stringTest.indexOf(\"aqua\") != -1) || "
        + "                            (stringTest.indexOf(\"cyan\") != -1)) { "
        + "                            color = outlineList[0]; "
        + "                            thickness = parseInt(this.subtitleTtmlConvertLengthInPx(outlineList[1])); "
        + "                            radius = 0; "
        + "                        } else { "
        + "                            color = fontColor; "
        + "                            thickness = parseInt(this.subtitleTtmlConvertLengthInPx(outlineList[0])); "
        + "                            radius = parseInt(this.subtitleTtmlConvertLengthInPx(outlineList[1])); "
        + "                        } "
        + "                    } "
        + "                    if (outlineList.length == 3) { "
        + "                        var color = outlineList[0]; "
        + "                        var thicknessStr = this.subtitleTtmlConvertLengthY(outlineList[1]); "
        + "                        var thickness = parseInt(thicknessStr); "
        + "                        var radius = parseInt(this.subtitleTtmlConvertLengthY(outlineList[2])); "
                                //in case of only radius is set between in px or in caracter values
        + "                        if ( !thicknessStr.includes('px') && !thicknessStr.includes('0vh')) { "
        + "                             thickness = 2; "
        + "                        } "
        + "                    } "
                               //define outline precision
        + "                    thickness = Math.max(thickness * 0.5,0.2); "
                               // x0.5 the radius
        + "                    radius = radius * 0.5; "
   + "                    var step = 0.2; "
   + "                    var nbsteps = Math.floor((thickness) / step); "
   + "                    var reminder = nbsteps - ((thickness) / step); "
   + "                    var s = []; "
   + "                    for (var si = 0; si < nbsteps; si++) { "
   + "                      var w = step * (si + 1); "
   + "                      var b = Math.max(0.6 * thickness, radius); "
   + "                      var step_str = color + ' ' + w + 'px ' + '0px ' + b + 'px,' ; "
   + "                      step_str += color + ' -' + w + 'px ' + '0px ' + b + 'px,' ; "
   + "                      step_str += color + ' 0px ' + w + 'px ' + b + 'px,' ; "
   + "                      step_str += color + ' 0px -' + w + 'px ' + b + 'px,' ; "
   + "                      step_str += color + ' ' + w + 'px ' + w + 'px ' + b + 'px,' ; "
   + "                      step_str += color + ' -' + w + 'px ' + w + 'px ' + b + 'px,' ; "
   + "                      step_str += color + ' ' + w + 'px -' + w + 'px ' + b + 'px,' ; "
   + "                      step_str += color + ' -' + w + 'px -' + w + 'px ' + b + 'px' ; "
   + "                      s.push(step_str); "
   + "                    } "
   + "                    if (reminder !== 0) { "
   + "                      var w = thickness; "
   + "                      var b = Math.max(0.6 * thickness, radius); "
   + "                      var step_str = color + ' ' + w + 'px ' + '0px ' + b + 'px,' ; "
   + "                      step_str += color + ' -' + w + 'px ' + '0px ' + b + 'px,' ; "
   + "                      step_str += color + ' 0px ' + w + 'px ' + b + 'px,' ; "
   + "                      step_str += color + ' 0px -' + w + 'px ' + b + 'px,' ; "
   + "                      step_str += color + ' ' + w + 'px ' + w + 'px ' + b + 'px,' ; "
   + "                      step_str += color + ' -' + w + 'px ' + w + 'px ' + b + 'px,' ; "
   + "                      step_str += color + ' ' + w + 'px -' + w + 'px ' + b + 'px,' ; "
   + "                      step_str += color + ' -' + w + 'px -' + w + 'px ' + b + 'px' ; "
   + "                      s.push(step_str) "
   + "                    } "
   + "                    boxElement['text-shadow'] = s.join(','); "
        +"                    break; "
        +"                    case 'tts:unicodebidi': "
        +"                    case 'unicodebidi': "
        +"                        switch(box.attributes[idxAttr].value.toLowerCase()) { "
        +"                            case 'embed': "
        +"                                boxElement['unicode-bidi'] = 'embed'; "
        +"                                break; "
        +"                            case 'normal': "
        +"                                boxElement['unicode-bidi'] = 'normal'; "
        +"                                break; "
        +"                            case 'bidioverride': "
        +"                                boxElement['unicode-bidi'] = 'bidi-override'; "
        +"                                break; "
        +"                        } "
        +"                    break; "
        +"                    case 'tts:visibility': "
        +"                    case 'visibility': "
        +"                        boxElement['visibility'] = box.attributes[idxAttr].value; "
        +"                    break; "
        +"                    case 'tts:wrapoption': "
        +"                    case 'wrapoption': "
        +"                        if(box.attributes[idxAttr].value.toLowerCase() == 'wrap') { "
        +"                            boxElement['white-space'] = 'normal'; "
        +"                        } "
        +"                        if(box.attributes[idxAttr].value.toLowerCase() == 'nowrap') { "
        +"                            boxElement['white-space'] = 'nowrap'; "
        +"                        } "
        +"                    break; "
        +"                    case 'tts:writingmode': "
        +"                    case 'writingmode': "
        +"                        switch(box.attributes[idxAttr].value.toLowerCase()){ "
        +"                            case 'tb': "
        +"                            case 'tbrl': "
        +"                                boxElement['-webkit-writing-mode'] = 'vertical-rl'; "
        +"                                boxElement['-webkit-text-orientation'] = 'upright'; "
        +"                                break; "
        +"                            case 'tblr': "
        +"                                boxElement['-webkit-writing-mode'] = 'vertical-lr'; "
        +"                                boxElement['-webkit-text-orientation'] = 'upright'; "
        +"                                break; "
        +"                            case 'rl': "
        +"                            case 'rltb': "
        +"                                boxElement['direction'] = 'rtl'; "
        +"                                boxElement['unicode-bidi'] = 'bidi-override'; "
        +"                                break; "
        +"                        } "
        +"                    break; "
        +"                    case 'tts:zindex': "
        +"                    case 'zindex': "
        +"                        if(box.attributes[idxAttr].value == 'auto'){ "
        +"                            boxElement['z-index'] = 'initial'; "
        +"                        } else { "
        +"                        boxElement['z-index'] = box.attributes[idxAttr].value; "
        +"                        } "
        +"                    break; "
        +"                } "
        +"            } "
        +"            return boxElement; "
        +"        } ");

        // Flattens a style chain into the given style object. A referenced parent style is applied
        // first by recursion, and then the style's own keys overwrite it, so the nearer definition
        // wins. For example, style_a {style:'style_b', color:'red'} on top of style_b
        // {color:'white', 'font-size':'5vh'} yields color red and font-size 5vh. An unknown style
        // name leaves the object unchanged.
        strBuilder.append("        function subtitleTtmlAppendStyle(styles,styleName,style) { "
        +"            var styleElements = styles[styleName]; "
        +"            if(undefined != styleElements) { "
        +"                if (styleElements.style != undefined) { "
        +"                    subtitleTtmlAppendStyle(styles,styleElements.style,style); "
        +"                } "
        +"                for (var idxStyle in styleElements) { "
        +"                    if(idxStyle != 'style') { "
        +"                        var localStyleValue = styleElements[idxStyle]; "
        +"                        style[idxStyle]=localStyleValue; "
        +"                    } "
        +"                } "
        +"            } "
        +"        } ");

        // Turns the styling buffer sent with a cue into inline style strings. '<style ' is renamed
        // '<sqp_style ' before HTML parsing, and exactly one ttml_styling element is required;
        // otherwise only regionId 'anonymous' is returned. Regions are keyed 'region_'+xml:id and
        // styles 'style_'+xml:id, so the regionId attribute must already carry the 'region_'
        // prefix to match. A region gets its referenced style, then its own attributes, then that
        // style again, so the style wins on shared keys. styles_body, styles_div and styles_p are
        // resolved the same way; their layout keys move into the region string, with later levels
        // winning.
        strBuilder.append("        function subtitleTtmlStyleComputing(ttmlInputBuffer) { "
        +"            var returnedStyles = {}; "
        +"            var computedStyleRegion = {}; "
        +"            var computedStyleBody = {}; "
        +"            var computedStyleDiv = {}; "
        +"            var computedStyleP = {}; "
        +"            var computedStyleStringRegion = ''; "
        +"            var computedStyleStringBody = ''; "
        +"            var computedStyleStringDiv = ''; "
        +"            var computedStyleStringP = ''; "
        +"            var regions = []; "
        +"            var stylesRegion = []; "
        +"            var finalRegionId = undefined; "
        +"            var finalStyleId = undefined; "
        +"            var regionSuffixAdded = false; "
                // retrieve regionId, styles, region elements & all subtitle styles in ttmlInputBuffer
        +"            var parser = document.createElement('div'); "
                 // Replace style tags in order to parse correctly html with js (style already use inside ttml)
        +"            var processedTtmlInputBuffer = ttmlInputBuffer.replace(/<style /g,'<sqp_style '); "
        +"            parser.innerHTML = processedTtmlInputBuffer; "
        +"            var ttmlStylings = parser.getElementsByTagName('ttml_styling'); "
        +"            returnedStyles.regionId = 'anonymous'; "
        +"            if( (ttmlStylings != undefined) && (1 == ttmlStylings.length)) { "
        +"                if( (ttmlStylings[0].attributes != undefined) && (0 != ttmlStylings[0].attributes.length)) { "
        +"                    var idRegion = ttmlStylings[0].getAttribute('regionId'); "
        +"                    if (idRegion != undefined && idRegion != '') { "
        +"                        finalRegionId = idRegion; "
        +"                        returnedStyles.regionId = finalRegionId; "
        +"                    } "
        +"                } "
        +"                var ttmlStylesBody = parser.getElementsByTagName('styles_body'); "
        +"                var ttmlStylesDiv = parser.getElementsByTagName('styles_div'); "
        +"                var ttmlStylesP = parser.getElementsByTagName('styles_p'); "
        +"                var ttmlLayoutBuffer = ''; "
        +"                var ttmlStylingBuffer = ''; "
        +"                if (parser.getElementsByTagName('layout')[0] != undefined) { "
        +"                    ttmlLayoutBuffer = parser.getElementsByTagName('layout')[0].innerHTML; "
        +"                } "
        +"                if (parser.getElementsByTagName('styling')[0] != undefined) { "
        +"                    ttmlStylingBuffer = parser.getElementsByTagName('styling')[0].innerHTML; "
        +"                } "
        +"                if ( 0 != ttmlLayoutBuffer.length ) { "
        +"                    var parser = document.createElement('div'); "
        +"                    parser.innerHTML = ttmlLayoutBuffer; "
        +"                    var ttmlRegionList = parser.getElementsByTagName('region'); "
        +"                    if((undefined != ttmlRegionList) && (0 != ttmlRegionList.length)) { "
        +"                        for (var idxRegion=0; idxRegion < ttmlRegionList.length; idxRegion++) { "
        +"                            var ttmlRegion = ttmlRegionList[idxRegion]; "
        +"                            if( (ttmlRegion.attributes != undefined) && (0!= ttmlRegion.attributes.length ) ) { "
        +"                                var id = ttmlRegion.getAttribute('xml:id'); "
        +"                                if((id != null) || (id != '')) { "
        +"                                    var regionElement = subtitleTtmParseStyleAttributes(ttmlRegion); "
        +"                                    regions['region_'+id]=regionElement; "
        +"                                } "
        +"                            } "
        +"                        } "
        +"                    } "
        +"                } "
        +"                if ( 0 != ttmlStylingBuffer.length ) { "
        +"                    var parser = document.createElement('div'); "
        +"                    parser.innerHTML = ttmlStylingBuffer; "
        +"                    var ttmlStylingList = parser.getElementsByTagName('sqp_style'); "// Use 'sqp_style' in order to avoid conflict
        +"                    if((undefined != ttmlStylingList) && (0 != ttmlStylingList.length)) { "
        +"                        for (var idxStyle=0; idxStyle < ttmlStylingList.length; idxStyle++) { "
        +"                            var ttmlStyle = ttmlStylingList[idxStyle]; "
        +"                            if((ttmlStyle.attributes.length != undefined) && ( 0!= ttmlStyle.attributes.length )) { "
        +"                                var id = ttmlStyle.getAttribute('xml:id'); "
        +"                                if((id != null) || (id != '')) { "
        +"                                    var styleElement = subtitleTtmParseStyleAttributes(ttmlStyle); "
        +"                                    stylesRegion['style_'+id]=styleElement; "
        +"                                } "
        +"                            } "
        +"                        } "
        +"                    } "
        +"                } "
                 // Create region computed style
        +"                if(undefined != finalRegionId) { "
        +"                    var regionElements = regions[finalRegionId]; "
                     // Apply regions style
        +"                    if(undefined != regionElements.style) { "
        +"                        subtitleTtmlAppendStyle(stylesRegion,regionElements.style,computedStyleRegion); "
        +"                    } "
                     // apply region attributes declared in layout field
        +"                    for(var idxStyle in regionElements) { "
        +"                        if(idxStyle != 'style') { "
        +"                            var localStyleValue = regionElements[idxStyle]; "
        +"                            computedStyleRegion[idxStyle]=localStyleValue; "
        +"                        } "
                         //apply the first possible style of regions
        +"                        if((idxStyle == 'style') && (undefined == finalStyleId)) { "
        +"                            finalStyleId = regionElements[idxStyle]; "
        +"                        } "
        +"                    } "
        +"                } "
                 // element style computing
                 // Select style
        +"                if(undefined != finalStyleId) { "
        +"                    subtitleTtmlAppendStyle(stylesRegion,finalStyleId,computedStyleRegion); "
        +"                } "
                 // Create body computed style
        +"                if ( 1 == ttmlStylesBody.length ) { "
        +"                    if( (ttmlStylesBody[0].attributes != undefined) && ( 0!= ttmlStylesBody[0].attributes.length )) { "
        +"                        var styleElement = subtitleTtmParseStyleAttributes(ttmlStylesBody[0]); "
        +"                        for(var idxStyle in styleElement) { "
        +"                            if(idxStyle != 'style') { "
        +"                                var localStyleValue = styleElement[idxStyle]; "
        +"                                computedStyleBody[idxStyle]=localStyleValue; "
        +"                            } "
        +"                            if((idxStyle == 'style') && (stylesRegion!=undefined)) { "
        +"                                this.subtitleTtmlAppendStyle(stylesRegion,styleElement[idxStyle],computedStyleBody); "
        +"                            } "
        +"                        } "
        +"                    } "
        +"                    for(var idxStyle in computedStyleBody) { "
        +"                        if (idxStyle == 'left' "
        +"                        || idxStyle == 'top' "
        +"                        || idxStyle == 'width' "
        +"                        || idxStyle == 'height' "
        +"                        || idxStyle == 'opacity' "
        +"                        || idxStyle == 'overflow' "
        +"                        || idxStyle == 'padding' "
        +"                        || idxStyle == 'justify-content' "
        +"                        || idxStyle == 'align-content' "
        +"                        || idxStyle == 'align-items' "
        +"                        || idxStyle == 'z-index' "
        +"                        || idxStyle == '-webkit-writing-mode' "
        +"                        || idxStyle == '-webkit-text-orientation') { "
        +"                            computedStyleRegion[idxStyle] = computedStyleBody[idxStyle]; "
        +"                        } else { "
        +"                            computedStyleStringBody += idxStyle+':'+computedStyleBody[idxStyle]+';'; "
        +"                        } "
        +"                    } "
        +"                } "
        +"                if ( 1 == ttmlStylesDiv.length ) { "
        +"                    if( (ttmlStylesDiv[0].attributes != undefined) && ( 0!= ttmlStylesDiv[0].attributes.length )) { "
        +"                        var styleElement = subtitleTtmParseStyleAttributes(ttmlStylesDiv[0]); "
        +"                        for(var idxStyle in styleElement) { "
        +"                            if(idxStyle != 'style') { "
        +"                                var localStyleValue = styleElement[idxStyle]; "
        +"                                computedStyleDiv[idxStyle]=localStyleValue; "
        +"                            } "
        +"                            if((idxStyle == 'style') && (stylesRegion!=undefined)) { "
        +"                                this.subtitleTtmlAppendStyle(stylesRegion,styleElement[idxStyle],computedStyleDiv); "
        +"                            } "
        +"                        } "
        +"                    } "
        +"                    for(var idxStyle in computedStyleDiv) { "
        +"                        if (idxStyle == 'left' "
        +"                        || idxStyle == 'top' "
        +"                        || idxStyle == 'width' "
        +"                        || idxStyle == 'height' "
        +"                        || idxStyle == 'opacity' "
        +"                        || idxStyle == 'overflow' "
        +"                        || idxStyle == 'padding' "
        +"                        || idxStyle == 'justify-content' "
        +"                        || idxStyle == 'align-content' "
        +"                        || idxStyle == 'align-items' "
        +"                        || idxStyle == 'z-index' "
        +"                        || idxStyle == '-webkit-writing-mode' "
        +"                        || idxStyle == '-webkit-text-orientation') { "
        +"                            computedStyleRegion[idxStyle] = computedStyleDiv[idxStyle]; "
        +"                        } else { "
        +"                            computedStyleStringDiv += idxStyle+':'+computedStyleDiv[idxStyle]+';'; "
        +"                        } "
        +"                    } "
        +"                } "
        +"                if( 1 == ttmlStylesP.length ) { "
        +"                    if( (ttmlStylesP[0].attributes != undefined) && (0!= ttmlStylesP[0].attributes.length )) { "
        +"                        var styleElement = subtitleTtmParseStyleAttributes(ttmlStylesP[0]); "
        +"                        for(var idxStyle in styleElement) { "
        +"                            if(idxStyle != 'style') { "
        +"                                var localStyleValue = styleElement[idxStyle]; "
        +"                                computedStyleP[idxStyle]=localStyleValue; "
        +"                            } "
        +"                            if((idxStyle == 'style') && (stylesRegion!=undefined)) { "
        +"                                this.subtitleTtmlAppendStyle(stylesRegion,styleElement[idxStyle],computedStyleP); "
        +"                            } "
        +"                        } "
        +"                    } "
        +"                    for(var idxStyle in computedStyleP) { "
        +"                        if (idxStyle == 'left' "
        +"                        || idxStyle == 'top' "
        +"                        || idxStyle == 'width' "
        +"                        || idxStyle == 'height' "
        +"                        || idxStyle == 'opacity' "
        +"                        || idxStyle == 'overflow' "
        +"                        || idxStyle == 'padding' "
        +"                        || idxStyle == 'justify-content' "
        +"                        || idxStyle == 'align-content' "
        +"                        || idxStyle == 'align-items' "
        +"                        || idxStyle == 'z-index' "
        +"                        || idxStyle == '-webkit-writing-mode' "
        +"                        || idxStyle == '-webkit-text-orientation') { "
        +"                            computedStyleRegion[idxStyle] = computedStyleP[idxStyle]; "
        +"                        } else { "
        +"                            computedStyleStringP += idxStyle+':'+computedStyleP[idxStyle]+';'; "
        +"                        } "
        +"                    } "
        +"                } "
        +"                for(var idxStyle in computedStyleRegion) { "
        +"                    computedStyleStringRegion += idxStyle+':'+computedStyleRegion[idxStyle]+';'; "
        +"                } "
        +"                returnedStyles.regionStyles = computedStyleStringRegion; "
        +"                returnedStyles.bodyStyles = computedStyleStringBody; "
        +"                returnedStyles.divStyles = computedStyleStringDiv; "
        +"                returnedStyles.pStyles = computedStyleStringP; "
        +"                returnedStyles.retrievedStyles = stylesRegion; "
        +"            } "
        +"            return returnedStyles; "
        +"        } ");

        // Inserts a break tag before each line ending and keeps the ending itself, so 'a',
        // newline, 'b' becomes 'a<br />', newline, 'b'; a CR LF pair counts as one ending. '<br
        // />' is used unless is_xhtml is given and is falsy, in which case '<br>' is used.
        strBuilder.append("        function formatTextForHTMLDisplay(str,is_xhtml) { " //replaces line breaks with <br> tags
        + "             var breakTag = (is_xhtml || typeof is_xhtml === 'undefined') ? '<br />' : '<br>'; "
        + "             return (str + '').replace(/([^>\\r\\n]?)(\\r\\n|\\n\\r|\\r|\\n)/g, '$1' + breakTag + '$2'); "
        + "         } "          );
        // Builds a TTML cue. The computed region styles go on the div 'region-'+regionId, whose
        // class list is reset on each call. The cue text, after span rewriting, is wrapped in
        // three nested divs standing for body, div and p, each with its own style string.
        // #subtitles is set to 6.66vh, one fifteenth of the height, which matches the cell size
        // used by the Y conversions. The cue div is moved only when it is new or its region
        // changed. An emptied old region is removed, and appendChild on an existing region moves
        // it to the end of #subtitles.
        strBuilder.append("        function newTtmlSubtitle(subId,subtitleText,ttmlStylingBuffer,classes) { "
        + "             var subDiv = document.getElementById('sub-' + subId); "
        + "             if (!subDiv) { "
        + "                 subDiv = document.createElement('div'); "
        + "             } "
        + "             subDiv.className = 'subdiv'; "
        + "             subDiv.id = 'sub-' + subId; "
        + "             var stylesToApply = subtitleTtmlStyleComputing(ttmlStylingBuffer); "
        + "             var regionId = stylesToApply.regionId; "
        + "             var regionDiv = document.getElementById('region-' + regionId); "
        + "             if (!regionDiv) { "
        + "                 regionDiv = document.createElement('div'); "
        + "             } "
        + "             regionDiv.className = 'regiondiv'; "
        + "             if(classes) { regionDiv.className += ' ' + classes; } "
        + "             regionDiv.id = 'region-' + regionId; "
        + "             regionDiv.style.cssText = stylesToApply.regionStyles; " //region style included into a div
        + "             subDiv.style.cssText = ''; "//no default style required
        + "             var processedSubtitleText = subtitleTtmlStyleProcessSpan(subtitleText,stylesToApply.retrievedStyles); " //replace span content (style from styling)
        + "             var theInnerHtml = '<div class=\"sqp-ttml-inner-body\" '; " //create nested body/div/p divs
        + "             if (stylesToApply.bodyStyles != '') { "
        + "                 theInnerHtml +='style=\"'+stylesToApply.bodyStyles+'\" '; "
        + "             } "
        + "             theInnerHtml += '><div class=\"sqp-ttml-inner-div\" '; "
        + "             if (stylesToApply.divStyles != '') { "
        + "                 theInnerHtml +='style=\"'+stylesToApply.divStyles+'\" '; "
        + "             } "
        + "             theInnerHtml +='><div class=\"sqp-ttml-inner-p\" '; "
        + "             if (stylesToApply.pStyles != '') { "
        + "                 theInnerHtml += 'style=\"'+stylesToApply.pStyles+'\" '; "
        + "             } "
        + "             theInnerHtml += '>'+processedSubtitleText+'</div></div></div>'; "
        + "             subDiv.innerHTML = theInnerHtml; "
                    //Set default fontsize to '6.66vh'
        + "             document.getElementById('subtitles').style.fontSize = '6.66vh'; "
        + "             var prevSubDiv = document.getElementById('sub-' + subId); "
        + "             var container = document.getElementById('subtitles'); "
        + "             if ((null == prevSubDiv) || (prevSubDiv.parentNode.id != regionDiv.id)) { "
        + "                 if (null != prevSubDiv) { "
        + "                     var regionNode = prevSubDiv.parentNode; "
        + "                     regionNode.removeChild(prevSubDiv); "
        + "                     if ((!regionNode.hasChildNodes()) && (regionNode != container)) { "
        + "                       regionNode.parentNode.removeChild(regionNode); "
        + "                     } "
        + "                 } "
        + "                 regionDiv.appendChild(subDiv); "
        + "                 container.appendChild(regionDiv); "
        + "             } "
        + "             setUIOnTop(); "
        + "        } ");
        // Creates or reuses 'banner-'+bannerId and appends a new inner box holding an image of
        // mediaUri. Width and height both -1 mean full screen on black. A scalable banner grows
        // when the expanded size is larger. With maintainAspectRatio, width is checked first:
        // 300x50 expanded to 600 wide gives 600x100px, while 300x50 with only the expanded height
        // at 80 gives 480x80px. Without it, each side takes the larger value. A scalable banner
        // with no larger expanded size fills its band, and any other banner uses its given pixel
        // size. Only a new banner div is added to #banners.
        strBuilder.append("        function onAdBannerBegin(bannerId,mediaUri,mimeType,width,height,expandedWidth,expandedHeight,scalable,closable,maintainAspectRatio) {"
        + "            var prevBannerDiv = document.getElementById('banner-' + bannerId);"
        + "            var bannerDiv = prevBannerDiv;"
        + "            if (!bannerDiv) { "
        + "                bannerDiv = document.createElement('div'); "
        + "            } "
        + "            bannerDiv.className = 'sqp-banner-text'; "
        + "            bannerDiv.id = 'banner-'+ bannerId; "
        + "            bannerDiv.onclick = function() { "
        + "               console.log('OnBanner click'); "
        + "            }; "
        + "            var subBannerDiv = document.createElement('div'); "
        + "            var subBannerStyle = 'display:inline-block; position:relative;'; "
        + "            var imgElement = document.createElement('img'); "
        + "            var imgStyle = ''; "
        + "            if ((width == -1) && (height == -1)) { "
        + "                bannerDiv.style.top = '0px'; "
        + "                bannerDiv.style.left = '0px'; "
        + "                bannerDiv.style.width = '100%'; "
        + "                bannerDiv.style.height = '100%'; "
        + "                bannerDiv.style.background = 'black'; "
        + "                subBannerStyle += 'width:100%; height:100%;' "
        + "            } "
        + "            else if (scalable) { "
        + "                if (expandedWidth > width || expandedHeight > height) { "
        + "                    if (maintainAspectRatio) { "
        + "                        var finalWidth = width; "
        + "                        var finalHeight = height; "
        + "                        var ratio = width / height; "
        + "                        if(expandedWidth > width) { "
        + "                            finalWidth = expandedWidth; "
        + "                            finalHeight = finalWidth / ratio; "
        + "                        } else if (expandedHeight > height) { "
        + "                            finalHeight = expandedHeight; "
        + "                            finalWidth = expandedHeight * ratio; "
        + "                        } "
        + "                        subBannerStyle += 'width:'+finalWidth+'px; height:'+finalHeight+'px;'; "
        + "                    } else { "
        + "                        subBannerStyle += 'width:'+Math.max(width,expandedWidth)+'px;height:'+Math.max(height,expandedHeight)+'px;'; "
        + "                    } "
        + "                } else { "
        + "                    subBannerStyle += 'width:100%; height:100%; '; "
        + "                } "
        + "            } else { "
        + "                subBannerStyle += 'width:'+width+'px; height:'+height+'px;'; "
        + "            } "
        + "            subBannerDiv.style.cssText = subBannerStyle; "
        + "            if((maintainAspectRatio) && (width != - 1) && (height != -1)) { "
        + "                imgElement.style.cssText = 'width:100%;'; "
        + "            } else { "
        + "                if (maintainAspectRatio) { "
        + "                   imgElement.style.cssText = 'height:100%;'; "
        + "                } else { "
        + "                   imgElement.style.cssText = 'width:100%;height:100%;'; "
        + "                } "
        + "            } "
        + "            imgElement.src = mediaUri; "
        + "            subBannerDiv.appendChild(imgElement); "
        + "            if (closable && !closable) { "
        + "                var closeDiv = document.createElement('div'); "
        + "                closeDiv.className ='banner-close-btn'; "
        + "                closeDiv.onclick = function() { "
        + "                    onAdBannerEnd(bannerId); "
        + "                }; "
        + "                subBannerDiv.appendChild(closeDiv); "
        + "            } "
        + "            bannerDiv.appendChild(subBannerDiv); "
        + "            if (null == prevBannerDiv) { "
        + "                document.getElementById('banners').appendChild(bannerDiv); "
        + "            } "
        + "        } "             );
        // Removes the banner div if it exists; unknown ids are ignored. Banner divs are placed
        // directly in #banners, and that container itself is never removed.
        strBuilder.append("        function onAdBannerEnd(adId) { "
        + "            var prevBannerDiv = document.getElementById('banner-' + adId); "
        + "            if (null != prevBannerDiv) { "
        + "                var regionNode = prevBannerDiv.parentNode; "
        + "                regionNode.removeChild(prevBannerDiv); "
        + "                if ((!regionNode.hasChildNodes()) && (regionNode != document.getElementById('banners'))) { "
        + "                    regionNode.parentNode.removeChild(regionNode); "
        + "                } "
        + "            } "
        + "        } ");
        strBuilder.append("        </script>");
        strBuilder.append("    </head>");
        strBuilder.append("    <body>");
        strBuilder.append("        <div class='sqp-banner-rendering' id='banners'></div> ");
        // The 'sqp-subtitle-rendering' class supplies hidden overflow, white sans-serif text and
        // the flex centring of the container's child divs.
        strBuilder.append("        <div class='sqp-subtitle-rendering' id='subtitles'></div> " );
        strBuilder.append("    </body>");
        strBuilder.append("</html>");

        // Cleared before loading so that setUiOnTop and showAdBanner calls made during the load
        // are stored and replayed instead of being sent to a page that is not ready.
        pageLoaded = false;
        // The page comes from a string with no base URL, so it is not tied to any network origin;
        // a null encoding leaves the WebView's default in place.
        loadDataWithBaseURL(null, strBuilder.toString(), "text/html", null, null);
    }

    private static String escapeJsString(String value) {
        if (value == null) {
            return "null";
        }
        StringBuilder out = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\': out.append("\\\\"); break;
                case '\'': out.append("\\'"); break;
                case '"': out.append("\\\""); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                // javascript: URLs are percent-decoded before they run, so a literal '%' followed
                // by two hex digits would turn into another character; writing it as a JavaScript
                // escape keeps the percent sign as it is.
                case '%': out.append("\\u0025"); break;
                case '\u2028': out.append("\\u2028"); break;
                case '\u2029': out.append("\\u2029"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * Called from onPageFinished. pageLoaded is set first so that setUiOnTop, which checks it,
     * actually sends its call. The resolution is sent before the custom style and the controls
     * state. A banner script is replayed only when a request was deferred; the flag is cleared
     * afterwards, but pendingAdScript itself stays set.
     */
    private void restoreState()
    {
        pageLoaded = true;

        setVideoResolution(videoWidth, videoHeight);
        setCustomStyle(customStyle);
        setUiOnTop(uiOnTop);

        if (true == pendingAdBanner && pendingAdScript != null) {
            loadUrl(pendingAdScript);
            pendingAdBanner = false;
        }
    }

    /**
     * Returning false without calling the superclass means overscroll is never applied to this
     * overlay.
     */
    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // disable the infinite scroll
        return false;
    }

    /**
     * Left empty so that scroll requests never move the page inside the overlay.
     */
    @Override
    public void scrollTo(int x, int y) {
        // disable the real scrollTo() to have a pseudo transparent scroll
    }

    @Override
    public void computeScroll() {
        // disable the real computeScroll() to have a pseudo transparent scroll
    }

    /**
     * Returning false reports the event as unhandled, so touches can reach views beneath this
     * overlay instead of scrolling or selecting page content.
     */
    @Override
    public boolean onTouchEvent(MotionEvent evt) {
        // this is the simplest way to make this webView transparent to touch events
        return false;
    }

//endregion

//region public methods

    public void setUiOnTop(boolean up) {
        // The value is stored before the pageLoaded check, so a call made during loading is not
        // lost: restoreState sends it once the page exists.
        uiOnTop = up;
        if (pageLoaded) {
            if (up) {
                this.loadUrl("javascript:setUIOnTop(true)");
            } else {
                this.loadUrl("javascript:setUIOnTop(false)");
            }
        }
    }

    /**
     * Sent even before the page has loaded. The stored value is sent again by restoreState once
     * the page exists, so the last style set is the one that applies. A null style is injected as
     * an empty sheet, which clears custom rules.
     */
    public void setCustomStyle(String style) {
        customStyle = style;
        this.loadUrl("javascript:injectCustomStyle('" + (style != null ? escapeJsString(style) : "") + "')");
    }

    /**
     * Both values are sent as number literals; a zero in either leaves the page's TTML reference
     * resolution unchanged.
     */
    public void setVideoResolution(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        this.loadUrl("javascript:setMaxResolutionForTTML(" + videoWidth + "," + videoHeight + ")");
    }

    public final void showAdBanner(VOPlayer.AdNoLinearInformation adDescr)
    {
        // The id, sizes and flags are written as bare literals, and the URI and MIME type are
        // quoted and escaped, giving for example onAdBannerBegin(7, 'x.png', 'image/png', 300, 50,
        // 600, 100, true, false, true). A null URI or MIME type reaches the page as the text
        // 'null'.
        StringBuilder scriptBuilder = new StringBuilder("javascript:onAdBannerBegin(")
                .append(adDescr.adId)
                .append(", '")
                .append(escapeJsString(String.valueOf(adDescr.mediaUri)))
                .append("', '")
                .append(escapeJsString(String.valueOf(adDescr.mimeType)))
                .append("', ")
                .append(adDescr.width)
                .append(", ")
                .append(adDescr.height)
                .append(", ")
                .append(adDescr.expandedWidth)
                .append(", ")
                .append(adDescr.expandedHeight)
                .append(", ")
                .append(adDescr.scalable)
                .append(", ")
                .append(adDescr.closable)
                .append(", ")
                .append(adDescr.maintainAspectRatio)
                .append(")");

        String script = scriptBuilder.toString();
        // The script is stored even when it is sent at once; before loading, only pendingAdBanner
        // decides whether restoreState replays it.
        pendingAdScript = script;
        if (true == pageLoaded) {
            loadUrl(script);
        } else {
            pendingAdBanner = true;
        }

        // The id is recorded whether the banner was shown or deferred, so hideAdBanner can end it
        // in either case.
        activeAdIds.add(Integer.valueOf(adDescr.adId));
    }

    /**
     * An id of -1, or an id never recorded, ends every recorded banner and empties the list. A
     * known id ends only that banner and removes one occurrence of it from the list. Ids are
     * passed as quoted strings, and 'banner-'+id builds the same element id from a string as from
     * a number.
     */
    public final void hideAdBanner(int adId) {
        if (adId == -1 || !activeAdIds.contains(adId)) {
            Iterator<Integer> iter = activeAdIds.iterator();
            while (iter.hasNext()) {
                String endBannerCall = new StringBuilder("javascript:onAdBannerEnd('")
                        .append(iter.next())
                        .append("')")
                        .toString();
                loadUrl(endBannerCall);
            }

            activeAdIds.clear();
        } else {
            String endBannerCall = new StringBuilder("javascript:onAdBannerEnd('")
                    .append(adId)
                    .append("')")
                    .toString();
            loadUrl(endBannerCall);
            activeAdIds.remove(Integer.valueOf(adId));
        }
    }

    /**
     * Calls newSubtitle with every argument single-quoted. The markup, style and class are
     * escaped. A null style or class arrives as the text 'null', and because any non-empty class
     * string is truthy in the page, that text is added to the div's class list.
     */
    public final void showSubtitle(int subId, SubtitleStyler.RenderedSubtitle sub)
    {
        StringBuilder script = new StringBuilder("javascript:newSubtitle('")
                .append(subId)
                .append("', '");

        script.append(escapeJsString(sub.html));

        script.append("', '")
                .append(escapeJsString(String.valueOf(sub.style)))
                .append("', '")
                .append(escapeJsString(String.valueOf(sub.cssClass)))
                .append("')");

        loadUrl(script.toString());
    }

    /**
     * snapToLines and line are passed quoted, so the page receives the strings 'true' or 'false'
     * and compares snapToLine with 'true'. It reads line with parseInt as a percentage of the
     * container height.
     */
    public final void showWebVttSubtitle(int subId, SubtitleStyler.RenderedSubtitle sub, boolean snapToLines, int line)
    {
        StringBuilder script = new StringBuilder("javascript:newWebVttSubtitle('")
                .append(subId)
                .append("', '");

        script.append(escapeJsString(sub.html));

        script.append("', '")
                .append(escapeJsString(String.valueOf(sub.style)))
                .append("', '")
                .append(escapeJsString(String.valueOf(sub.cssClass)))
                .append("', '")
                .append(snapToLines)
                .append("', '")
                .append(line)
                .append("')");

        loadUrl(script.toString());
    }

    public final void removeSubtitle2(int subId)
    {
        // The id is inserted as a bare number, which the page concatenates with 'sub-', so it
        // finds the same div as the quoted ids used by the show methods.
        loadUrl("javascript:removeSubtitle(" + subId + ")");
    }

    /**
     * styles is the TTML styling buffer that newTtmlSubtitle passes to subtitleTtmlStyleComputing.
     * Without exactly one ttml_styling element in it, the cue goes into the 'anonymous' region.
     * The cue markup is rewritten in the page by subtitleTtmlStyleProcessSpan.
     */
    public final void showTtmlSubtitle(int subId, SubtitleStyler.RenderedSubtitle sub, String styles) //Ttml
    {
        StringBuilder script = new StringBuilder("javascript:newTtmlSubtitle('")
                .append(subId)
                .append("', '");

        script.append(escapeJsString(sub.html));
        script.append("', '");
        // escapeJsString turns a null styles argument into the text null, so the page parses the
        // string 'null' and finds no styling in it.
        script.append(escapeJsString(styles));

        script.append("', '")
                .append(escapeJsString(String.valueOf(sub.cssClass)))
                .append("')");


        loadUrl(script.toString());
    } //showTtml

    public final void clearSubtitles()
    {
        // Removes every cue and TTML region div in one call; banners stay where they are.
        loadUrl("javascript:clearAllSubtitles()");
    }

//endregion
}
