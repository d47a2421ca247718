/*
 * Models a much fuller form of the same JSON than SimpleYoutubeResponse. Besides captions,
 * streaming data and video details, it covers messages, annotations, player configuration,
 * storyboards, attestation, ad-safety flags, playback tracking URLs and playability. parseResponse
 * hands the whole string to Gson, which fills public fields by exact name match and recurses into
 * the nested static classes; nothing runs after parsing. Every list field is declared as List, and
 * any key absent from the input leaves its field null, 0 or false. Callers therefore null-check
 * each step of a path such as captions.playerCaptionsTracklistRenderer.captionTracks.
 */
package com.sollano.main.down.tube;

import com.google.gson.Gson;

import java.util.List;

public class YoutubeResponse {

    public CaptionsResponse captions;
    public StreamingDataResponse streamingData;
    /**
     * Stays null when the key is absent, while an empty JSON array gives an empty list, so the two
     * cases differ.
     */
    public List<AnnotationsResponse> annotations;
    public PlayerConfigResponse playerConfig;
    public StoryboardsResponse storyboards;
    public AttestationResponse attestation;
    public VideoDetailsResponse videoDetails;
    public List<MessagesResponse> messages;
    /**
     * Stored only as a string, like the trackingParams fields of the nested classes; nothing here
     * parses it.
     */
    public String trackingParams;
    public AdSafetyReasonResponse adSafetyReason;
    public PlaybackTrackingResponse playbackTracking;
    public PlayabilityStatusResponse playabilityStatus;

    /**
     * Creates a new Gson on each call. Null or empty input returns null and malformed JSON throws
     * JsonSyntaxException, so callers must handle both before reading fields.
     */
    public static YoutubeResponse parseResponse(String response) {
        Gson gson = new Gson();
        return gson.fromJson(response, YoutubeResponse.class);
    }

    /**
     * Each entry wraps one mealbarPromoRenderer. An entry keyed differently in the JSON gets a
     * null renderer, because Gson ignores unknown keys.
     */
    public static class MessagesResponse {
        public MealbarPromoRendererResponse mealbarPromoRenderer;

        /**
         * Holds the title, body texts and two buttons of one message. Its visibility flag is a
         * boolean, while style and triggerCondition are kept as raw strings.
         */
        public static class MealbarPromoRendererResponse {
            public List<MessageTextsResponse> messageTexts;
            public ActionButtonResponse actionButton;
            public boolean isVisible;
            public String style;
            public DismissButtonResponse dismissButton;
            public String triggerCondition;
            public MessageTitleResponse messageTitle;
            public List<ImpressionEndpointsResponse> impressionEndpoints;
            public String trackingParams;

            public static class MessageTitleResponse {
                public List<RunsResponseXXX> runs;

                /**
                 * RunsResponseXXX, RunsResponseXX, RunsResponseX and RunsResponseXXXX are separate
                 * classes that each hold only text. RunsResponse further down also carries a
                 * navigation endpoint, so the right class has to be picked for each location.
                 */
                public static class RunsResponseXXX {
                    public String text;
                }
            }

            /**
             * The dismiss and action buttons use different renderer classes. This one carries a
             * serviceEndpoint with feedback data; the action button carries a navigationEndpoint
             * with browse data.
             */
            public static class DismissButtonResponse {
                public ButtonRendererResponseX buttonRenderer;

                public static class ButtonRendererResponseX {
                    public String trackingParams;
                    public String size;
                    public String style;
                    public TextResponseX text;
                    public ServiceEndpointResponse serviceEndpoint;

                    public static class TextResponseX {
                        public List<RunsResponseXX> runs;

                        public static class RunsResponseXX {
                            public String text;
                        }
                    }

                    public static class ServiceEndpointResponse {
                        public String clickTrackingParams;
                        public FeedbackEndpointResponse feedbackEndpoint;

                        public static class FeedbackEndpointResponse {
                            public UiActionsResponse uiActions;
                            public String feedbackToken;

                            public static class UiActionsResponse {
                                /**
                                 * Left false when the key is absent, so absence reads the same as
                                 * an explicit false.
                                 */
                                public boolean hideEnclosingContainer;
                            }
                        }
                    }
                }
            }

            public static class MessageTextsResponse {
                public List<RunsResponseXXXX> runs;

                public static class RunsResponseXXXX {
                    public String text;
                }
            }

            public static class ActionButtonResponse {
                public ButtonRendererResponse buttonRenderer;

                public static class ButtonRendererResponse {
                    public String trackingParams;
                    public String style;
                    public String size;
                    public TextResponse text;
                    public NavigationEndpointResponseX navigationEndpoint;

                    public static class TextResponse {
                        public List<RunsResponseX> runs;

                        public static class RunsResponseX {
                            public String text;
                        }
                    }

                    public static class NavigationEndpointResponseX {
                        public String clickTrackingParams;
                        public BrowseEndpointResponse browseEndpoint;

                        public static class BrowseEndpointResponse {
                            public String params;
                            public String browseId;
                        }
                    }
                }
            }

            public static class ImpressionEndpointsResponse {
                public String clickTrackingParams;
                public FeedbackEndpointResponseX feedbackEndpoint;

                /**
                 * Has the same shape as FeedbackEndpointResponse under the dismiss button but is a
                 * distinct type, so a change to one must be repeated in the other.
                 */
                public static class FeedbackEndpointResponseX {
                    public UiActionsResponseX uiActions;
                    public String feedbackToken;

                    public static class UiActionsResponseX {
                        public boolean hideEnclosingContainer;
                    }
                }
            }
        }
    }

    public static class AnnotationsResponse {
        public PlayerAnnotationsUrlsRendererResponse playerAnnotationsUrlsRenderer;

        /**
         * Holds three annotation settings. loadPolicy stays a string and is not mapped to any
         * constant here.
         */
        public static class PlayerAnnotationsUrlsRendererResponse {
            public String invideoUrl;
            public String loadPolicy;
            public boolean allowInPlaceSwitch;
        }
    }

    public static class StoryboardsResponse {
        public PlayerStoryboardSpecRendererResponse playerStoryboardSpecRenderer;

        public static class PlayerStoryboardSpecRendererResponse {
            /**
             * Kept as one undivided string; no code here splits it.
             */
            public String spec;
        }
    }

    public static class PlayerConfigResponse {

        public AudioConfigResponse audioConfig;
        public StreamSelectionConfigResponse streamSelectionConfig;
        public MediaCommonConfigResponse mediaCommonConfig;

        public static class MediaCommonConfigResponse {
            public DynamicReadaheadConfigResponse dynamicReadaheadConfig;

            /**
             * These ints default to 0 when absent, and a value beyond int range makes Gson throw
             * during parsing.
             */
            public static class DynamicReadaheadConfigResponse {
                public int maxReadAheadMediaTimeMs;
                public int minReadAheadMediaTimeMs;
                public int readAheadGrowthRateMs;
            }
        }

        public static class StreamSelectionConfigResponse {
            /**
             * Kept as a string, unlike the int bitrate fields of the format classes.
             */
            public String maxBitrate;
        }

        public static class AudioConfigResponse {
            /**
             * Declared as doubles, so fractional and negative values parse as given.
             */
            public double loudnessDb;
            public double perceptualLoudnessDb;
        }
    }

    /**
     * Repeats the fields of SimpleYoutubeResponse.VideoDetailsResponse, using List where that
     * class uses ArrayList. The two are unrelated types, so an instance of one cannot be assigned
     * to the other.
     */
    public static class VideoDetailsResponse {
        public String videoId;
        public String title;
        public boolean isCrawlable;
        public String lengthSeconds;
        public boolean isLiveContent;
        public boolean isOwnerViewing;
        public boolean isPrivate;
        public boolean isUnpluggedCorpus;
        public ThumbnailResponse thumbnail;
        public double averageRating;
        public String author;
        public boolean allowRatings;
        public String viewCount;
        public String shortDescription;
        public String channelId;
        public boolean useCipher;
        public List<String> keywords;

        public static class ThumbnailResponse {
            public List<ThumbnailsResponse> thumbnails;

            public static class ThumbnailsResponse {
                public String url;
                public int width;
                public int height;
            }
        }
    }

    public static class CaptionsResponse {
        public PlayerCaptionsTracklistRendererResponse playerCaptionsTracklistRenderer;

        /**
         * Adds audio tracks, contribution texts and translation languages to the caption list kept
         * by the simpler model.
         */
        public static class PlayerCaptionsTracklistRendererResponse {
            public List<AudioTracksResponse> audioTracks;
            /**
             * An absent key leaves 0, the same as an explicit index 0.
             */
            public int defaultAudioTrackIndex;
            public List<CaptionTracksResponse> captionTracks;
            public ContributeResponse contribute;
            public List<TranslationLanguagesResponse> translationLanguages;

            public static class TranslationLanguagesResponse {
                public LanguageNameResponse languageName;
                public String languageCode;

                public static class LanguageNameResponse {
                    public String simpleText;
                }
            }

            public static class AudioTracksResponse {
                public int defaultCaptionTrackIndex;
                public String visibility;
                public boolean hasDefaultTrack;
                /**
                 * Elements are boxed Integers. Gson stores a JSON null inside the array as a null
                 * element, so unboxing needs a check.
                 */
                public List<Integer> captionTrackIndices;
            }

            public static class CaptionTracksResponse {
                public String languageCode;
                public String baseUrl;
                public boolean isTranslatable;
                public String vssId;
                /**
                 * Wraps a single simpleText string, like languageName above, rather than being a
                 * plain string field.
                 */
                public NameResponse name;

                public static class NameResponse {
                    public String simpleText;
                }
            }

            public static class ContributeResponse {
                public CaptionsMetadataRendererResponse captionsMetadataRenderer;

                /**
                 * Holds three subtitle texts. Only addSubtitlesText is split into runs, and each
                 * run may link to a URL.
                 */
                public static class CaptionsMetadataRendererResponse {
                    public AddSubtitlesTextResponse addSubtitlesText;
                    public NoSubtitlesTextResponse noSubtitlesText;
                    public PromoSubtitlesTextResponse promoSubtitlesText;

                    public static class PromoSubtitlesTextResponse {
                        public String simpleText;
                    }

                    public static class NoSubtitlesTextResponse {
                        public String simpleText;
                    }

                    public static class AddSubtitlesTextResponse {
                        public List<RunsResponse> runs;

                        public static class RunsResponse {
                            public String text;
                            public NavigationEndpointResponse navigationEndpoint;

                            public static class NavigationEndpointResponse {
                                public String clickTrackingParams;
                                public UrlEndpointResponse urlEndpoint;

                                public static class UrlEndpointResponse {
                                    public String url;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public static class AdSafetyReasonResponse {
        public ApmUserPreferenceResponse apmUserPreference;
        public boolean isEmbed;
        public boolean isFocEnabled;

        /**
         * Declares no fields, so Gson ignores everything inside this object and only records
         * whether it was present (non-null) or absent (null).
         */
        public static class ApmUserPreferenceResponse {
        }
    }

    /**
     * Eight tracking endpoints, each with a baseUrl string. Three of them also carry
     * elapsedMediaTimeSeconds, which stays 0 when absent.
     */
    public static class PlaybackTrackingResponse {
        public AtrUrlResponse atrUrl;
        public QoeUrlResponse qoeUrl;
        public SetAwesomeUrlResponse setAwesomeUrl;
        public YoutubeRemarketingUrlResponse youtubeRemarketingUrl;
        public VideostatsPlaybackUrlResponse videostatsPlaybackUrl;
        public VideostatsDelayplayUrlResponse videostatsDelayplayUrl;
        public VideostatsWatchtimeUrlResponse videostatsWatchtimeUrl;
        public PtrackingUrlResponse ptrackingUrl;

        public static class PtrackingUrlResponse {
            public String baseUrl;
        }

        public static class VideostatsWatchtimeUrlResponse {
            public String baseUrl;
        }

        public static class VideostatsDelayplayUrlResponse {
            public String baseUrl;
        }

        public static class VideostatsPlaybackUrlResponse {
            public String baseUrl;
        }

        public static class YoutubeRemarketingUrlResponse {
            public String baseUrl;
            public int elapsedMediaTimeSeconds;
        }

        public static class SetAwesomeUrlResponse {
            public String baseUrl;
            public int elapsedMediaTimeSeconds;
        }

        public static class QoeUrlResponse {
            public String baseUrl;
        }

        public static class AtrUrlResponse {
            public String baseUrl;
            public int elapsedMediaTimeSeconds;
        }
    }

    public static class PlayabilityStatusResponse {
        /**
         * A free-form string; no constants are defined to compare it against.
         */
        public String status;
        public boolean playableInEmbed;
    }

    public static class AttestationResponse {
        public PlayerAttestationRendererResponse playerAttestationRenderer;

        public static class PlayerAttestationRendererResponse {
            /**
             * Stored as received; nothing in this class reads or uses it.
             */
            public String challenge;
        }
    }

    public static class StreamingDataResponse {
        /**
         * expiresInSeconds here, and contentLength, approxDurationMs and audioSampleRate in the
         * format classes, are strings and must be parsed before arithmetic.
         */
        public String expiresInSeconds;
        public List<FormatsResponse> formats;
        public List<AdaptiveFormatsResponse> adaptiveFormats;

        public static class FormatsResponse {
            public int itag;
            public String url;
            public String mimeType;
            /**
             * As a String this field accepts lengths beyond int range, which an int field would
             * make Gson reject with JsonSyntaxException.
             */
            public String contentLength;
            public int bitrate;
            public int width;
            public int height;
            public String projectionType;
            public String lastModified;
            public String quality;
            public int averageBitrate;
            public String qualityLabel;
            public String audioQuality;
            public String approxDurationMs;
            public String audioSampleRate;
            public int audioChannels;
        }

        /**
         * Holds the fields of FormatsResponse plus highReplication and fps. Unlike the simpler
         * model's adaptive format, it also keeps initRange, indexRange and colorInfo.
         */
        public static class AdaptiveFormatsResponse {
            public int itag;
            public boolean highReplication;
            public String url;
            public String mimeType;
            public String contentLength;
            public int bitrate;
            public int width;
            public int height;
            public InitRangeResponse initRange;
            public IndexRangeResponse indexRange;
            public String projectionType;
            public String lastModified;
            public String quality;
            public int fps;
            public int averageBitrate;
            public String audioQuality;
            public String approxDurationMs;
            public String audioSampleRate;
            public int audioChannels;
            public String qualityLabel;
            public ColorInfoResponse colorInfo;

            public static class ColorInfoResponse {
                /**
                 * The colour description is kept as three raw strings; nothing maps them to enums.
                 */
                public String primaries;
                public String transferCharacteristics;
                public String matrixCoefficients;
            }

            public static class InitRangeResponse {
                /**
                 * start and end are strings, so any range arithmetic needs Long.parseLong first.
                 */
                public String start;
                public String end;
            }

            public static class IndexRangeResponse {
                public String start;
                public String end;
            }
        }
    }
}
