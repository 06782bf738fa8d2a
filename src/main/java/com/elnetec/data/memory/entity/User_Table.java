/*
 * Describes how User objects are stored in the `User` table: one static column descriptor per
 * column, the SQL text for creating, inserting, updating and deleting rows, and methods that copy
 * each field between a User and a statement, a ContentValues map or a cursor. The 47 columns keep
 * one fixed order across ALL_COLUMN_PROPERTIES, the CREATE, INSERT and UPDATE text and the insert
 * and update bind methods, so every numeric position in those methods depends on that order.
 * Nullable strings, booleans, the two converter-backed columns and storedAt each have their own
 * null rule on write and a matching rule on read. The id column is the primary key and also the
 * value passed to getModelCache() by the insert, save, update, load and delete overrides.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.elnetec.data.memory.entity.converters.PlaybackLimitConverter;
import com.elnetec.data.memory.entity.converters.StringArrayConverter;
import com.microsoft.clarity.bo.h;
import com.microsoft.clarity.go.m;
import com.microsoft.clarity.go.o;
import com.microsoft.clarity.ho.a;
import com.microsoft.clarity.ho.b;
import com.microsoft.clarity.ho.c;
import com.microsoft.clarity.jo.g;
import com.microsoft.clarity.lo.f;
import com.microsoft.clarity.no.i;
import com.microsoft.clarity.no.j;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.Date;

/**
 * Every member relies on the same column order, so adding or moving a column means changing the
 * descriptor fields, ALL_COLUMN_PROPERTIES, getProperty, the three SQL strings, both statement
 * binders, bindToInsertValues and loadFromCursor together; otherwise values land at the wrong
 * numeric positions.
 */
public final class User_Table extends f<User> {
	/**
	 * Each plain descriptor is built from User.class and the bare, unquoted column name; the
	 * backtick-quoted form appears only in the SQL strings, the getProperty cases and the
	 * ContentValues keys.
	 */
	public static final b<String> firstName = new b<>(User.class, "firstName");

	public static final b<String> lastName = new b<>(User.class, "lastName");

	public static final b<String> email = new b<>(User.class, "email");

	public static final b<String> phoneNumber = new b<>(User.class, "phoneNumber");

	/**
	 * Boolean columns are declared INTEGER in the creation query; writes pass 1 for true and 0 for
	 * false, and reads turn a NULL or missing column into false.
	 */
	public static final b<Boolean> isPushMarketingConsent = new b<>(User.class, "isPushMarketingConsent");

	public static final b<Boolean> isMarketingConsent = new b<>(User.class, "isMarketingConsent");

	public static final b<Boolean> isNewsletter = new b<>(User.class, "isNewsletter");

	public static final b<Boolean> isAnonymous = new b<>(User.class, "isAnonymous");

	/**
	 * trackingId belongs to the group of string columns whose null model value is written as an
	 * empty string rather than NULL; see bindToInsertStatement.
	 */
	public static final b<String> trackingId = new b<>(User.class, "trackingId");

	public static final b<String> countryIso = new b<>(User.class, "countryIso");

	/**
	 * Unlike the plain descriptors, this one carries both the stored String type and the model
	 * String[] type and holds no converter of its own; the callback below fetches one each time it
	 * is asked.
	 */
	public static final c<String, String[]> preferredLangIsos = new c<>(User.class, "preferredLangIsos",true,
			new c.a() {
			@Override
			public h getTypeConverter(Class<?> modelClass) {
				// The result of FlowManager.g(modelClass) is cast to User_Table and that
				// instance's stringArrayConverter field is returned, so the descriptor hands out
				// the same converter object the bind and load methods use; a result of another
				// type throws ClassCastException at the cast.
				return ((User_Table) FlowManager.g(modelClass)).stringArrayConverter;
			}
		});

	/**
	 * Same pattern as preferredLangIsos: the column is TEXT in the database and a PlaybackLimit in
	 * the model, and the converter is read from the table instance at call time.
	 */
	public static final c<String, PlaybackLimit> playbackLimit = new c<>(User.class, "playbackLimit",true,
			new c.a() {
			@Override
			public h getTypeConverter(Class<?> modelClass) {
				return ((User_Table) FlowManager.g(modelClass)).playbackLimitConverter;
			}
		});

	public static final b<String> catalogId = new b<>(User.class, "catalogId");

	public static final b<String> supportEmail = new b<>(User.class, "supportEmail");

	public static final b<String> termsOfServiceUrl = new b<>(User.class, "termsOfServiceUrl");

	public static final b<String> privacyPolicyUrl = new b<>(User.class, "privacyPolicyUrl");

	public static final b<String> subscriptionTermsUrl = new b<>(User.class, "subscriptionTermsUrl");

	public static final b<String> productReviewTermsUrl = new b<>(User.class, "productReviewTermsUrl");

	public static final b<String> algoliaIndexName = new b<>(User.class, "algoliaIndexName");

	/**
	 * isClubActive through isWpPrimeTestAcquisitionActive are the second run of boolean columns,
	 * at positions 20 to 24 in the insert and update bindings.
	 */
	public static final b<Boolean> isClubActive = new b<>(User.class, "isClubActive");

	public static final b<Boolean> isGoogleSubscriptionActive = new b<>(User.class, "isGoogleSubscriptionActive");

	public static final b<Boolean> isExposeClubTabs = new b<>(User.class, "isExposeClubTabs");

	public static final b<Boolean> isExposeJoinClub = new b<>(User.class, "isExposeJoinClub");

	public static final b<Boolean> isWpPrimeTestAcquisitionActive = new b<>(User.class, "isWpPrimeTestAcquisitionActive");

	/**
	 * The link columns from linkHomescreen through linkTcfAgreement fill positions 25 to 44, and
	 * each one is written with an empty-string fallback and read back with an empty-string
	 * default.
	 */
	public static final b<String> linkHomescreen = new b<>(User.class, "linkHomescreen");

	public static final b<String> linkInbox = new b<>(User.class, "linkInbox");

	public static final b<String> linkRecentlyPlayed = new b<>(User.class, "linkRecentlyPlayed");

	public static final b<String> linkFavourites = new b<>(User.class, "linkFavourites");

	public static final b<String> linkRatings = new b<>(User.class, "linkRatings");

	public static final b<String> linkSubscription = new b<>(User.class, "linkSubscription");

	public static final b<String> linkPlaybackProgresses = new b<>(User.class, "linkPlaybackProgresses");

	public static final b<String> linkPlayer = new b<>(User.class, "linkPlayer");

	public static final b<String> linkActivationMethods = new b<>(User.class, "linkActivationMethods");

	public static final b<String> linkShelf = new b<>(User.class, "linkShelf");

	public static final b<String> linkAlgoliaSearchContext = new b<>(User.class, "linkAlgoliaSearchContext");

	public static final b<String> linkLicenseChannels = new b<>(User.class, "linkLicenseChannels");

	public static final b<String> linkUserProductReview = new b<>(User.class, "linkUserProductReview");

	public static final b<String> linkScreenCatalog = new b<>(User.class, "linkScreenCatalog");

	public static final b<String> linkScreenJoinClub = new b<>(User.class, "linkScreenJoinClub");

	public static final b<String> linkFeatures = new b<>(User.class, "linkFeatures");

	public static final b<String> linkKids = new b<>(User.class, "linkKids");

	public static final b<String> linkAssociatedDevices = new b<>(User.class, "linkAssociatedDevices");

	public static final b<String> linkClubAudiobookList = new b<>(User.class, "linkClubAudiobookList");

	public static final b<String> linkTcfAgreement = new b<>(User.class, "linkTcfAgreement");

	/**
	 * id is the primary key in the creation query, the only condition in the delete and update
	 * WHERE clauses and the single caching column.
	 */
	public static final b<String> id = new b<>(User.class, "id");

	/**
	 * storedAt is declared INTEGER; the model's Date is turned into the stored Long by
	 * dateConverter, reached through the same callback pattern as the other converter-backed
	 * columns.
	 */
	public static final c<Long, Date> storedAt = new c<>(User.class, "storedAt",true,
			new c.a() {
			@Override
			public h getTypeConverter(Class<?> modelClass) {
				return ((User_Table) FlowManager.g(modelClass)).dateConverter;
			}
		});

	/**
	 * linkSelf follows id and storedAt, so it is the last position, 47, in the INSERT column list
	 * and in both statement binders.
	 */
	public static final b<String> linkSelf = new b<>(User.class, "linkSelf");

	/**
	 * The array order is the column order used everywhere else: with start 0, firstName is
	 * position 1 and linkSelf position 47. getAllColumnProperties returns this same array
	 * instance, so a write to any slot is seen by every caller.
	 */
	public static final a[] ALL_COLUMN_PROPERTIES = new a[]{firstName, lastName, email, phoneNumber, isPushMarketingConsent, isMarketingConsent, isNewsletter, isAnonymous, trackingId, countryIso, preferredLangIsos, playbackLimit, catalogId, supportEmail, termsOfServiceUrl, privacyPolicyUrl, subscriptionTermsUrl, productReviewTermsUrl, algoliaIndexName, isClubActive, isGoogleSubscriptionActive, isExposeClubTabs, isExposeJoinClub, isWpPrimeTestAcquisitionActive, linkHomescreen, linkInbox, linkRecentlyPlayed, linkFavourites, linkRatings, linkSubscription, linkPlaybackProgresses, linkPlayer, linkActivationMethods, linkShelf, linkAlgoliaSearchContext, linkLicenseChannels, linkUserProductReview, linkScreenCatalog, linkScreenJoinClub, linkFeatures, linkKids, linkAssociatedDevices, linkClubAudiobookList, linkTcfAgreement, id, storedAt, linkSelf};

	/**
	 * Both instance converters are created per table instance; they are the objects the static
	 * preferredLangIsos and playbackLimit callbacks return.
	 */
	private final StringArrayConverter stringArrayConverter = new StringArrayConverter();

	private final PlaybackLimitConverter playbackLimitConverter = new PlaybackLimitConverter();

	/**
	 * Unlike the two converters above, dateConverter is not created here; it is assigned once in
	 * the constructor from the holder.
	 */
	private final com.microsoft.clarity.bo.f dateConverter;

	/**
	 * super receives only the database definition; the holder is used just to fetch the Date
	 * converter.
	 */
	public User_Table(com.microsoft.clarity.ao.c holder, com.microsoft.clarity.ao.b databaseDefinition) {
		super(databaseDefinition);
		// The holder's converter for java.util.Date is cast to com.microsoft.clarity.bo.f, so
		// another type throws ClassCastException here; if the lookup yields null, any write or
		// read of a non-null storedAt in this class throws NullPointerException.
		dateConverter = (com.microsoft.clarity.bo.f) holder.getTypeConverterForClass(java.util.Date.class);
	}

	@Override
	public final Class<User> getModelClass() {
		return User.class;
	}

	@Override
	public final String getTableName() {
		// The name is returned in backticks, the same quoting every SQL string in this class uses.
		return "`User`";
	}

	@Override
	public final a[] getAllColumnProperties() {
		return ALL_COLUMN_PROPERTIES;
	}

	@Override
	public final String getCreationQuery() {
		// IF NOT EXISTS makes this a no-op when a `User` table already exists, so it neither drops
		// rows nor adds any column missing from that existing table. No NOT NULL constraints are
		// declared; only the binders' empty-string fallbacks keep some columns from holding NULL.
		return "CREATE TABLE IF NOT EXISTS `User`(`firstName` TEXT, `lastName` TEXT, `email` TEXT, `phoneNumber` TEXT, `isPushMarketingConsent` INTEGER, `isMarketingConsent` INTEGER, `isNewsletter` INTEGER, `isAnonymous` INTEGER, `trackingId` TEXT, `countryIso` TEXT, `preferredLangIsos` TEXT, `playbackLimit` TEXT, `catalogId` TEXT, `supportEmail` TEXT, `termsOfServiceUrl` TEXT, `privacyPolicyUrl` TEXT, `subscriptionTermsUrl` TEXT, `productReviewTermsUrl` TEXT, `algoliaIndexName` TEXT, `isClubActive` INTEGER, `isGoogleSubscriptionActive` INTEGER, `isExposeClubTabs` INTEGER, `isExposeJoinClub` INTEGER, `isWpPrimeTestAcquisitionActive` INTEGER, `linkHomescreen` TEXT, `linkInbox` TEXT, `linkRecentlyPlayed` TEXT, `linkFavourites` TEXT, `linkRatings` TEXT, `linkSubscription` TEXT, `linkPlaybackProgresses` TEXT, `linkPlayer` TEXT, `linkActivationMethods` TEXT, `linkShelf` TEXT, `linkAlgoliaSearchContext` TEXT, `linkLicenseChannels` TEXT, `linkUserProductReview` TEXT, `linkScreenCatalog` TEXT, `linkScreenJoinClub` TEXT, `linkFeatures` TEXT, `linkKids` TEXT, `linkAssociatedDevices` TEXT, `linkClubAudiobookList` TEXT, `linkTcfAgreement` TEXT, `id` TEXT, `storedAt` INTEGER, `linkSelf` TEXT, PRIMARY KEY(`id`))";
	}

	@Override
	public final String getUpdateStatementQuery() {
		// The SET list repeats the INSERT column order and ends with one more placeholder for the
		// WHERE clause, so bindToUpdateStatement fills 48 positions: 1 to 47 for the columns and
		// 48 for the id that selects the row.
		return "UPDATE `User` SET `firstName`=?,`lastName`=?,`email`=?,`phoneNumber`=?,`isPushMarketingConsent`=?,`isMarketingConsent`=?,`isNewsletter`=?,`isAnonymous`=?,`trackingId`=?,`countryIso`=?,`preferredLangIsos`=?,`playbackLimit`=?,`catalogId`=?,`supportEmail`=?,`termsOfServiceUrl`=?,`privacyPolicyUrl`=?,`subscriptionTermsUrl`=?,`productReviewTermsUrl`=?,`algoliaIndexName`=?,`isClubActive`=?,`isGoogleSubscriptionActive`=?,`isExposeClubTabs`=?,`isExposeJoinClub`=?,`isWpPrimeTestAcquisitionActive`=?,`linkHomescreen`=?,`linkInbox`=?,`linkRecentlyPlayed`=?,`linkFavourites`=?,`linkRatings`=?,`linkSubscription`=?,`linkPlaybackProgresses`=?,`linkPlayer`=?,`linkActivationMethods`=?,`linkShelf`=?,`linkAlgoliaSearchContext`=?,`linkLicenseChannels`=?,`linkUserProductReview`=?,`linkScreenCatalog`=?,`linkScreenJoinClub`=?,`linkFeatures`=?,`linkKids`=?,`linkAssociatedDevices`=?,`linkClubAudiobookList`=?,`linkTcfAgreement`=?,`id`=?,`storedAt`=?,`linkSelf`=? WHERE `id`=?";
	}

	@Override
	public final String getDeleteStatementQuery() {
		// The single placeholder is filled by bindToDeleteStatement at position 1 with the model's
		// id, or with an empty string when that id is null.
		return "DELETE FROM `User` WHERE `id`=?";
	}

	@Override
	public final String getCompiledStatementQuery() {
		// Column names and placeholders follow ALL_COLUMN_PROPERTIES order; bindToInsertStatement
		// fills them at start+1 through start+47.
		return "INSERT INTO `User`(`firstName`,`lastName`,`email`,`phoneNumber`,`isPushMarketingConsent`,`isMarketingConsent`,`isNewsletter`,`isAnonymous`,`trackingId`,`countryIso`,`preferredLangIsos`,`playbackLimit`,`catalogId`,`supportEmail`,`termsOfServiceUrl`,`privacyPolicyUrl`,`subscriptionTermsUrl`,`productReviewTermsUrl`,`algoliaIndexName`,`isClubActive`,`isGoogleSubscriptionActive`,`isExposeClubTabs`,`isExposeJoinClub`,`isWpPrimeTestAcquisitionActive`,`linkHomescreen`,`linkInbox`,`linkRecentlyPlayed`,`linkFavourites`,`linkRatings`,`linkSubscription`,`linkPlaybackProgresses`,`linkPlayer`,`linkActivationMethods`,`linkShelf`,`linkAlgoliaSearchContext`,`linkLicenseChannels`,`linkUserProductReview`,`linkScreenCatalog`,`linkScreenJoinClub`,`linkFeatures`,`linkKids`,`linkAssociatedDevices`,`linkClubAudiobookList`,`linkTcfAgreement`,`id`,`storedAt`,`linkSelf`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	}

	@Override
	public final b getProperty(String columnName) {
		// Column names are compared in their quoted form
		String quotedName = com.microsoft.clarity.fo.c.o(columnName);
		// A Java string switch matches exactly, including case and the backticks, so only these 47
		// quoted spellings return a descriptor; for example "`id`" returns id, and any other
		// spelling reaches the default branch.
		switch (quotedName) {
			case "`isExposeJoinClub`":
				return isExposeJoinClub;
			case "`isGoogleSubscriptionActive`":
				return isGoogleSubscriptionActive;
			case "`productReviewTermsUrl`":
				return productReviewTermsUrl;
			case "`email`":
				return email;
			case "`countryIso`":
				return countryIso;
			case "`linkAlgoliaSearchContext`":
				return linkAlgoliaSearchContext;
			case "`preferredLangIsos`":
				return preferredLangIsos;
			case "`isWpPrimeTestAcquisitionActive`":
				return isWpPrimeTestAcquisitionActive;
			case "`linkLicenseChannels`":
				return linkLicenseChannels;
			case "`isExposeClubTabs`":
				return isExposeClubTabs;
			case "`isClubActive`":
				return isClubActive;
			case "`linkPlaybackProgresses`":
				return linkPlaybackProgresses;
			case "`isPushMarketingConsent`":
				return isPushMarketingConsent;
			case "`linkUserProductReview`":
				return linkUserProductReview;
			case "`firstName`":
				return firstName;
			case "`linkAssociatedDevices`":
				return linkAssociatedDevices;
			case "`termsOfServiceUrl`":
				return termsOfServiceUrl;
			case "`linkRatings`":
				return linkRatings;
			case "`isAnonymous`":
				return isAnonymous;
			case "`phoneNumber`":
				return phoneNumber;
			case "`isMarketingConsent`":
				return isMarketingConsent;
			case "`linkSubscription`":
				return linkSubscription;
			case "`linkFeatures`":
				return linkFeatures;
			case "`playbackLimit`":
				return playbackLimit;
			case "`linkRecentlyPlayed`":
				return linkRecentlyPlayed;
			case "`linkInbox`":
				return linkInbox;
			case "`linkScreenJoinClub`":
				return linkScreenJoinClub;
			case "`privacyPolicyUrl`":
				return privacyPolicyUrl;
			case "`linkActivationMethods`":
				return linkActivationMethods;
			case "`id`":
				return id;
			case "`storedAt`":
				return storedAt;
			case "`subscriptionTermsUrl`":
				return subscriptionTermsUrl;
			case "`linkClubAudiobookList`":
				return linkClubAudiobookList;
			case "`linkShelf`":
				return linkShelf;
			case "`lastName`":
				return lastName;
			case "`linkHomescreen`":
				return linkHomescreen;
			case "`linkKids`":
				return linkKids;
			case "`linkSelf`":
				return linkSelf;
			case "`linkPlayer`":
				return linkPlayer;
			case "`trackingId`":
				return trackingId;
			case "`isNewsletter`":
				return isNewsletter;
			case "`catalogId`":
				return catalogId;
			case "`linkTcfAgreement`":
				return linkTcfAgreement;
			case "`algoliaIndexName`":
				return algoliaIndexName;
			case "`linkScreenCatalog`":
				return linkScreenCatalog;
			case "`supportEmail`":
				return supportEmail;
			case "`linkFavourites`":
				return linkFavourites;
			default:
				// A column of another table or a misspelled name ends here with
				// IllegalArgumentException; this method never returns null.
				throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
		}
	}

	@Override
	public final boolean cachingEnabled() {
		// Caching is on with one caching column, id, whose value comes from a model through
		// getCachingColumnValueFromModel and from a cursor row through
		// getCachingColumnValueFromCursor.
		return true;
	}

	@Override
	public final String[] createCachingColumns() {
		// The caching column is quoted like the other column names, while the two
		// getCachingColumnValue methods work with the unquoted id.
		return new String[]{"`id`"};
	}

	@Override
	public final Object getCachingColumnValueFromCursor(j cursor) {
		// Reads the id by its bare name; unlike loadFromCursor, it makes no -1 index check and
		// passes no empty-string default.
		return cursor.getString(cursor.getColumnIndex("id"));
	}

	@Override
	public final com.microsoft.clarity.jo.c createListModelLoader() {
		// Both loaders, this one and createSingleModelLoader's, are constructed with
		// getModelClass(), that is User.class.
		return new com.microsoft.clarity.jo.f<>(getModelClass());
	}

	@Override
	public final Object getCachingColumnValueFromModel(User model) {
		// The value is the id exactly as the model holds it, without the empty-string substitution
		// the binders apply; a User with a null id gives null here while its stored row holds "".
		return model.getId();
	}

	@Override
	public final Object getCachingId(User model) {
		// getCachingId delegates here, so the insert, save, update, load and delete overrides all
		// pass the same id to their cache calls.
		return getCachingColumnValueFromModel(model);
	}

	@Override
	protected com.microsoft.clarity.ko.a<User> createListModelSaver() {
		return new com.microsoft.clarity.ko.a<>(getModelSaver());
	}

	@Override
	public final com.microsoft.clarity.jo.h createSingleModelLoader() {
		return new g<>(getModelClass());
	}

	@Override
	public final void bindToDeleteStatement(com.microsoft.clarity.no.g sqLiteStatement, User model) {
		// A null id is sent as an empty string, so deleting a model that has no id targets the row
		// stored for any other id-less model, which was also written with id "".
		if (model.getId() != null) {
			sqLiteStatement.j(1, model.getId());
		} else {
			sqLiteStatement.j(1, "");
		}
	}

	@Override
	public final void bindToInsertStatement(com.microsoft.clarity.no.g sqLiteStatement, User model, int start) {
		// The start offset shifts every position: with start 0, firstName fills 1 and linkSelf 47,
		// matching the INSERT column list; with start 10 they become 11 and 57. The four name and
		// contact strings are passed as the getters return them, with no empty-string fallback.
		sqLiteStatement.d(start + 1, model.getFirstName());
		sqLiteStatement.d(start + 2, model.getLastName());
		sqLiteStatement.d(start + 3, model.getEmail());
		sqLiteStatement.d(start + 4, model.getPhoneNumber());
		// Booleans become 1L or 0L; NULL is never written here, so a row whose isAnonymous was
		// NULL loads as false and, once saved again, holds 0.
		sqLiteStatement.l(start + 5, model.isPushMarketingConsent() ? 1L : 0L);
		sqLiteStatement.l(start + 6, model.isMarketingConsent() ? 1L : 0L);
		sqLiteStatement.l(start + 7, model.isNewsletter() ? 1L : 0L);
		sqLiteStatement.l(start + 8, model.isAnonymous() ? 1L : 0L);
		// trackingId, countryIso, catalogId, supportEmail, every link column and id all replace
		// null with an empty string; loadFromCursor reads exactly these columns with an
		// empty-string default, so a null in the model comes back as "" rather than null.
		if (model.getTrackingId() != null) {
			sqLiteStatement.j(start + 9, model.getTrackingId());
		} else {
			sqLiteStatement.j(start + 9, "");
		}
		if (model.getCountryIso() != null) {
			sqLiteStatement.j(start + 10, model.getCountryIso());
		} else {
			sqLiteStatement.j(start + 10, "");
		}
		// The converter runs only for a non-null array; a null array is passed as null, and on
		// load a NULL column becomes the converter's result for null, not null itself.
		sqLiteStatement.d(start + 11, model.getPreferredLangIsos() != null ? stringArrayConverter.getDBValue(model.getPreferredLangIsos()) : null);
		// playbackLimit follows the same rule: converted when present, passed as null otherwise.
		sqLiteStatement.d(start + 12, model.getPlaybackLimit() != null ? playbackLimitConverter.getDBValue(model.getPlaybackLimit()) : null);
		if (model.getCatalogId() != null) {
			sqLiteStatement.j(start + 13, model.getCatalogId());
		} else {
			sqLiteStatement.j(start + 13, "");
		}
		if (model.getSupportEmail() != null) {
			sqLiteStatement.j(start + 14, model.getSupportEmail());
		} else {
			sqLiteStatement.j(start + 14, "");
		}
		// The three terms and privacy URL columns and the index-name column that follows are
		// passed without a fallback, like the name and contact strings, and loadFromCursor reads
		// them without a default.
		sqLiteStatement.d(start + 15, model.getTermsOfServiceUrl());
		sqLiteStatement.d(start + 16, model.getPrivacyPolicyUrl());
		sqLiteStatement.d(start + 17, model.getSubscriptionTermsUrl());
		sqLiteStatement.d(start + 18, model.getProductReviewTermsUrl());
		sqLiteStatement.d(start + 19, model.getAlgoliaIndexName());
		sqLiteStatement.l(start + 20, model.isClubActive() ? 1L : 0L);
		sqLiteStatement.l(start + 21, model.isGoogleSubscriptionActive() ? 1L : 0L);
		sqLiteStatement.l(start + 22, model.isExposeClubTabs() ? 1L : 0L);
		sqLiteStatement.l(start + 23, model.isExposeJoinClub() ? 1L : 0L);
		sqLiteStatement.l(start + 24, model.isWpPrimeTestAcquisitionActive() ? 1L : 0L);
		if (model.getLinkHomescreen() != null) {
			sqLiteStatement.j(start + 25, model.getLinkHomescreen());
		} else {
			sqLiteStatement.j(start + 25, "");
		}
		if (model.getLinkInbox() != null) {
			sqLiteStatement.j(start + 26, model.getLinkInbox());
		} else {
			sqLiteStatement.j(start + 26, "");
		}
		if (model.getLinkRecentlyPlayed() != null) {
			sqLiteStatement.j(start + 27, model.getLinkRecentlyPlayed());
		} else {
			sqLiteStatement.j(start + 27, "");
		}
		if (model.getLinkFavourites() != null) {
			sqLiteStatement.j(start + 28, model.getLinkFavourites());
		} else {
			sqLiteStatement.j(start + 28, "");
		}
		if (model.getLinkRatings() != null) {
			sqLiteStatement.j(start + 29, model.getLinkRatings());
		} else {
			sqLiteStatement.j(start + 29, "");
		}
		if (model.getLinkSubscription() != null) {
			sqLiteStatement.j(start + 30, model.getLinkSubscription());
		} else {
			sqLiteStatement.j(start + 30, "");
		}
		if (model.getLinkPlaybackProgresses() != null) {
			sqLiteStatement.j(start + 31, model.getLinkPlaybackProgresses());
		} else {
			sqLiteStatement.j(start + 31, "");
		}
		if (model.getLinkPlayer() != null) {
			sqLiteStatement.j(start + 32, model.getLinkPlayer());
		} else {
			sqLiteStatement.j(start + 32, "");
		}
		if (model.getLinkActivationMethods() != null) {
			sqLiteStatement.j(start + 33, model.getLinkActivationMethods());
		} else {
			sqLiteStatement.j(start + 33, "");
		}
		if (model.getLinkShelf() != null) {
			sqLiteStatement.j(start + 34, model.getLinkShelf());
		} else {
			sqLiteStatement.j(start + 34, "");
		}
		if (model.getLinkAlgoliaSearchContext() != null) {
			sqLiteStatement.j(start + 35, model.getLinkAlgoliaSearchContext());
		} else {
			sqLiteStatement.j(start + 35, "");
		}
		if (model.getLinkLicenseChannels() != null) {
			sqLiteStatement.j(start + 36, model.getLinkLicenseChannels());
		} else {
			sqLiteStatement.j(start + 36, "");
		}
		if (model.getLinkUserProductReview() != null) {
			sqLiteStatement.j(start + 37, model.getLinkUserProductReview());
		} else {
			sqLiteStatement.j(start + 37, "");
		}
		if (model.getLinkScreenCatalog() != null) {
			sqLiteStatement.j(start + 38, model.getLinkScreenCatalog());
		} else {
			sqLiteStatement.j(start + 38, "");
		}
		if (model.getLinkScreenJoinClub() != null) {
			sqLiteStatement.j(start + 39, model.getLinkScreenJoinClub());
		} else {
			sqLiteStatement.j(start + 39, "");
		}
		if (model.getLinkFeatures() != null) {
			sqLiteStatement.j(start + 40, model.getLinkFeatures());
		} else {
			sqLiteStatement.j(start + 40, "");
		}
		if (model.getLinkKids() != null) {
			sqLiteStatement.j(start + 41, model.getLinkKids());
		} else {
			sqLiteStatement.j(start + 41, "");
		}
		if (model.getLinkAssociatedDevices() != null) {
			sqLiteStatement.j(start + 42, model.getLinkAssociatedDevices());
		} else {
			sqLiteStatement.j(start + 42, "");
		}
		if (model.getLinkClubAudiobookList() != null) {
			sqLiteStatement.j(start + 43, model.getLinkClubAudiobookList());
		} else {
			sqLiteStatement.j(start + 43, "");
		}
		if (model.getLinkTcfAgreement() != null) {
			sqLiteStatement.j(start + 44, model.getLinkTcfAgreement());
		} else {
			sqLiteStatement.j(start + 44, "");
		}
		// The id filled here is the primary-key value; a null id is stored as "", so a second
		// insert of another id-less model uses that same key.
		if (model.getId() != null) {
			sqLiteStatement.j(start + 45, model.getId());
		} else {
			sqLiteStatement.j(start + 45, "");
		}
		// storedAt uses a different statement call from the strings and goes through
		// dateConverter; a null Date is passed as null, and when reloaded a NULL storedAt leaves
		// the model's value as it was.
		sqLiteStatement.b(start + 46, model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null);
		if (model.getLinkSelf() != null) {
			sqLiteStatement.j(start + 47, model.getLinkSelf());
		} else {
			sqLiteStatement.j(start + 47, "");
		}
	}

	@Override
	public final void bindToInsertValues(ContentValues values, User model) {
		// Keys here carry backticks, unlike the bare names used by the descriptors and the cursor
		// reads; booleans go in as int 1 or 0 rather than long, and the per-column null rules
		// match bindToInsertStatement.
		values.put("`firstName`", model.getFirstName());
		values.put("`lastName`", model.getLastName());
		values.put("`email`", model.getEmail());
		values.put("`phoneNumber`", model.getPhoneNumber());
		values.put("`isPushMarketingConsent`", model.isPushMarketingConsent() ? 1 : 0);
		values.put("`isMarketingConsent`", model.isMarketingConsent() ? 1 : 0);
		values.put("`isNewsletter`", model.isNewsletter() ? 1 : 0);
		values.put("`isAnonymous`", model.isAnonymous() ? 1 : 0);
		// Same empty-string fallback set as the statement binders: trackingId, countryIso,
		// catalogId, supportEmail, the link columns, id and linkSelf.
		values.put("`trackingId`", model.getTrackingId() != null ? model.getTrackingId() : "");
		values.put("`countryIso`", model.getCountryIso() != null ? model.getCountryIso() : "");
		// The two converter-backed columns still get a key when their value is null, so they are
		// written as NULL rather than left out of the map.
		values.put("`preferredLangIsos`", model.getPreferredLangIsos() != null ? stringArrayConverter.getDBValue(model.getPreferredLangIsos()) : null);
		values.put("`playbackLimit`", model.getPlaybackLimit() != null ? playbackLimitConverter.getDBValue(model.getPlaybackLimit()) : null);
		values.put("`catalogId`", model.getCatalogId() != null ? model.getCatalogId() : "");
		values.put("`supportEmail`", model.getSupportEmail() != null ? model.getSupportEmail() : "");
		values.put("`termsOfServiceUrl`", model.getTermsOfServiceUrl());
		values.put("`privacyPolicyUrl`", model.getPrivacyPolicyUrl());
		values.put("`subscriptionTermsUrl`", model.getSubscriptionTermsUrl());
		values.put("`productReviewTermsUrl`", model.getProductReviewTermsUrl());
		values.put("`algoliaIndexName`", model.getAlgoliaIndexName());
		values.put("`isClubActive`", model.isClubActive() ? 1 : 0);
		values.put("`isGoogleSubscriptionActive`", model.isGoogleSubscriptionActive() ? 1 : 0);
		values.put("`isExposeClubTabs`", model.isExposeClubTabs() ? 1 : 0);
		values.put("`isExposeJoinClub`", model.isExposeJoinClub() ? 1 : 0);
		values.put("`isWpPrimeTestAcquisitionActive`", model.isWpPrimeTestAcquisitionActive() ? 1 : 0);
		values.put("`linkHomescreen`", model.getLinkHomescreen() != null ? model.getLinkHomescreen() : "");
		values.put("`linkInbox`", model.getLinkInbox() != null ? model.getLinkInbox() : "");
		values.put("`linkRecentlyPlayed`", model.getLinkRecentlyPlayed() != null ? model.getLinkRecentlyPlayed() : "");
		values.put("`linkFavourites`", model.getLinkFavourites() != null ? model.getLinkFavourites() : "");
		values.put("`linkRatings`", model.getLinkRatings() != null ? model.getLinkRatings() : "");
		values.put("`linkSubscription`", model.getLinkSubscription() != null ? model.getLinkSubscription() : "");
		values.put("`linkPlaybackProgresses`", model.getLinkPlaybackProgresses() != null ? model.getLinkPlaybackProgresses() : "");
		values.put("`linkPlayer`", model.getLinkPlayer() != null ? model.getLinkPlayer() : "");
		values.put("`linkActivationMethods`", model.getLinkActivationMethods() != null ? model.getLinkActivationMethods() : "");
		values.put("`linkShelf`", model.getLinkShelf() != null ? model.getLinkShelf() : "");
		values.put("`linkAlgoliaSearchContext`", model.getLinkAlgoliaSearchContext() != null ? model.getLinkAlgoliaSearchContext() : "");
		values.put("`linkLicenseChannels`", model.getLinkLicenseChannels() != null ? model.getLinkLicenseChannels() : "");
		values.put("`linkUserProductReview`", model.getLinkUserProductReview() != null ? model.getLinkUserProductReview() : "");
		values.put("`linkScreenCatalog`", model.getLinkScreenCatalog() != null ? model.getLinkScreenCatalog() : "");
		values.put("`linkScreenJoinClub`", model.getLinkScreenJoinClub() != null ? model.getLinkScreenJoinClub() : "");
		values.put("`linkFeatures`", model.getLinkFeatures() != null ? model.getLinkFeatures() : "");
		values.put("`linkKids`", model.getLinkKids() != null ? model.getLinkKids() : "");
		values.put("`linkAssociatedDevices`", model.getLinkAssociatedDevices() != null ? model.getLinkAssociatedDevices() : "");
		values.put("`linkClubAudiobookList`", model.getLinkClubAudiobookList() != null ? model.getLinkClubAudiobookList() : "");
		values.put("`linkTcfAgreement`", model.getLinkTcfAgreement() != null ? model.getLinkTcfAgreement() : "");
		values.put("`id`", model.getId() != null ? model.getId() : "");
		// storedAt is put even when null, so the column is written as NULL instead of being left
		// out.
		values.put("`storedAt`", model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null);
		values.put("`linkSelf`", model.getLinkSelf() != null ? model.getLinkSelf() : "");
	}

	@Override
	public final void bindToUpdateStatement(com.microsoft.clarity.no.g sqLiteStatement, User model) {
		// Positions 1 to 47 mirror bindToInsertStatement with start 0 and apply the same null
		// rules; there is no offset because the UPDATE text starts its placeholders at 1.
		sqLiteStatement.d(1, model.getFirstName());
		sqLiteStatement.d(2, model.getLastName());
		sqLiteStatement.d(3, model.getEmail());
		sqLiteStatement.d(4, model.getPhoneNumber());
		sqLiteStatement.l(5, model.isPushMarketingConsent() ? 1L : 0L);
		sqLiteStatement.l(6, model.isMarketingConsent() ? 1L : 0L);
		sqLiteStatement.l(7, model.isNewsletter() ? 1L : 0L);
		sqLiteStatement.l(8, model.isAnonymous() ? 1L : 0L);
		if (model.getTrackingId() != null) {
			sqLiteStatement.j(9, model.getTrackingId());
		} else {
			sqLiteStatement.j(9, "");
		}
		if (model.getCountryIso() != null) {
			sqLiteStatement.j(10, model.getCountryIso());
		} else {
			sqLiteStatement.j(10, "");
		}
		// Same converter-only-when-non-null rule as the insert binding, so inserts and updates
		// store the same text for a given array.
		sqLiteStatement.d(11, model.getPreferredLangIsos() != null ? stringArrayConverter.getDBValue(model.getPreferredLangIsos()) : null);
		sqLiteStatement.d(12, model.getPlaybackLimit() != null ? playbackLimitConverter.getDBValue(model.getPlaybackLimit()) : null);
		if (model.getCatalogId() != null) {
			sqLiteStatement.j(13, model.getCatalogId());
		} else {
			sqLiteStatement.j(13, "");
		}
		if (model.getSupportEmail() != null) {
			sqLiteStatement.j(14, model.getSupportEmail());
		} else {
			sqLiteStatement.j(14, "");
		}
		sqLiteStatement.d(15, model.getTermsOfServiceUrl());
		sqLiteStatement.d(16, model.getPrivacyPolicyUrl());
		sqLiteStatement.d(17, model.getSubscriptionTermsUrl());
		sqLiteStatement.d(18, model.getProductReviewTermsUrl());
		sqLiteStatement.d(19, model.getAlgoliaIndexName());
		sqLiteStatement.l(20, model.isClubActive() ? 1L : 0L);
		sqLiteStatement.l(21, model.isGoogleSubscriptionActive() ? 1L : 0L);
		sqLiteStatement.l(22, model.isExposeClubTabs() ? 1L : 0L);
		sqLiteStatement.l(23, model.isExposeJoinClub() ? 1L : 0L);
		sqLiteStatement.l(24, model.isWpPrimeTestAcquisitionActive() ? 1L : 0L);
		if (model.getLinkHomescreen() != null) {
			sqLiteStatement.j(25, model.getLinkHomescreen());
		} else {
			sqLiteStatement.j(25, "");
		}
		if (model.getLinkInbox() != null) {
			sqLiteStatement.j(26, model.getLinkInbox());
		} else {
			sqLiteStatement.j(26, "");
		}
		if (model.getLinkRecentlyPlayed() != null) {
			sqLiteStatement.j(27, model.getLinkRecentlyPlayed());
		} else {
			sqLiteStatement.j(27, "");
		}
		if (model.getLinkFavourites() != null) {
			sqLiteStatement.j(28, model.getLinkFavourites());
		} else {
			sqLiteStatement.j(28, "");
		}
		if (model.getLinkRatings() != null) {
			sqLiteStatement.j(29, model.getLinkRatings());
		} else {
			sqLiteStatement.j(29, "");
		}
		if (model.getLinkSubscription() != null) {
			sqLiteStatement.j(30, model.getLinkSubscription());
		} else {
			sqLiteStatement.j(30, "");
		}
		if (model.getLinkPlaybackProgresses() != null) {
			sqLiteStatement.j(31, model.getLinkPlaybackProgresses());
		} else {
			sqLiteStatement.j(31, "");
		}
		if (model.getLinkPlayer() != null) {
			sqLiteStatement.j(32, model.getLinkPlayer());
		} else {
			sqLiteStatement.j(32, "");
		}
		if (model.getLinkActivationMethods() != null) {
			sqLiteStatement.j(33, model.getLinkActivationMethods());
		} else {
			sqLiteStatement.j(33, "");
		}
		if (model.getLinkShelf() != null) {
			sqLiteStatement.j(34, model.getLinkShelf());
		} else {
			sqLiteStatement.j(34, "");
		}
		if (model.getLinkAlgoliaSearchContext() != null) {
			sqLiteStatement.j(35, model.getLinkAlgoliaSearchContext());
		} else {
			sqLiteStatement.j(35, "");
		}
		if (model.getLinkLicenseChannels() != null) {
			sqLiteStatement.j(36, model.getLinkLicenseChannels());
		} else {
			sqLiteStatement.j(36, "");
		}
		if (model.getLinkUserProductReview() != null) {
			sqLiteStatement.j(37, model.getLinkUserProductReview());
		} else {
			sqLiteStatement.j(37, "");
		}
		if (model.getLinkScreenCatalog() != null) {
			sqLiteStatement.j(38, model.getLinkScreenCatalog());
		} else {
			sqLiteStatement.j(38, "");
		}
		if (model.getLinkScreenJoinClub() != null) {
			sqLiteStatement.j(39, model.getLinkScreenJoinClub());
		} else {
			sqLiteStatement.j(39, "");
		}
		if (model.getLinkFeatures() != null) {
			sqLiteStatement.j(40, model.getLinkFeatures());
		} else {
			sqLiteStatement.j(40, "");
		}
		if (model.getLinkKids() != null) {
			sqLiteStatement.j(41, model.getLinkKids());
		} else {
			sqLiteStatement.j(41, "");
		}
		if (model.getLinkAssociatedDevices() != null) {
			sqLiteStatement.j(42, model.getLinkAssociatedDevices());
		} else {
			sqLiteStatement.j(42, "");
		}
		if (model.getLinkClubAudiobookList() != null) {
			sqLiteStatement.j(43, model.getLinkClubAudiobookList());
		} else {
			sqLiteStatement.j(43, "");
		}
		if (model.getLinkTcfAgreement() != null) {
			sqLiteStatement.j(44, model.getLinkTcfAgreement());
		} else {
			sqLiteStatement.j(44, "");
		}
		// Position 45 writes the id into the SET list; position 48 below repeats it for the WHERE
		// clause.
		if (model.getId() != null) {
			sqLiteStatement.j(45, model.getId());
		} else {
			sqLiteStatement.j(45, "");
		}
		// storedAt is filled with the same converter and null handling as in the insert binding.
		sqLiteStatement.b(46, model.getStoredAt() != null ? dateConverter.getDBValue(model.getStoredAt()) : null);
		if (model.getLinkSelf() != null) {
			sqLiteStatement.j(47, model.getLinkSelf());
		} else {
			sqLiteStatement.j(47, "");
		}
		// Position 48 fills WHERE `id`=? with the same value as position 45, so the row updated is
		// the one whose id equals the model's current id; after a model's id changes, an update
		// targets the new id, not the old one.
		if (model.getId() != null) {
			sqLiteStatement.j(48, model.getId());
		} else {
			sqLiteStatement.j(48, "");
		}
	}

	@Override
	public final boolean exists(User model, i wrapper) {
		// The only model data in this query is the clause from getPrimaryConditionClause, so
		// whether a User exists depends on its id alone; the wrapper is passed only to the final
		// call in the chain.
		return o.b().b(User.class).s(getPrimaryConditionClause(model)).h(wrapper);
	}

	@Override
	public final m getPrimaryConditionClause(User model) {
		m clause = m.q();
		// The id is passed as the getter returns it, without the binders' empty-string
		// substitution, so for a null id the condition is built from null while the stored key is
		// "".
		clause.o(id.c(model.getId()));
		return clause;
	}

	@Override
	public final void loadFromCursor(j cursor, User model) {
		// Reads use bare column names. The columns read with x0 and no default argument are the
		// ones written without an empty-string fallback.
		model.setFirstName(cursor.x0("firstName"));
		model.setLastName(cursor.x0("lastName"));
		model.setEmail(cursor.x0("email"));
		model.setPhoneNumber(cursor.x0("phoneNumber"));
		// Each boolean checks for a -1 index and for NULL before reading and sets false in both
		// cases, so a query that leaves the column out, or a NULL value, yields false instead of a
		// read at index -1.
		int index_isPushMarketingConsent = cursor.getColumnIndex("isPushMarketingConsent");
		if (index_isPushMarketingConsent != -1 && !cursor.isNull(index_isPushMarketingConsent)) {
			 model.setPushMarketingConsent(cursor.c(index_isPushMarketingConsent));
		 } else {
			 model.setPushMarketingConsent(false);
		 }

		int index_isMarketingConsent = cursor.getColumnIndex("isMarketingConsent");
		if (index_isMarketingConsent != -1 && !cursor.isNull(index_isMarketingConsent)) {
			 model.setMarketingConsent(cursor.c(index_isMarketingConsent));
		 } else {
			 model.setMarketingConsent(false);
		 }

		int index_isNewsletter = cursor.getColumnIndex("isNewsletter");
		if (index_isNewsletter != -1 && !cursor.isNull(index_isNewsletter)) {
			 model.setNewsletter(cursor.c(index_isNewsletter));
		 } else {
			 model.setNewsletter(false);
		 }

		int index_isAnonymous = cursor.getColumnIndex("isAnonymous");
		if (index_isAnonymous != -1 && !cursor.isNull(index_isAnonymous)) {
			 model.setAnonymous(cursor.c(index_isAnonymous));
		 } else {
			 model.setAnonymous(false);
		 }

		// These string columns pass "" as the second argument to N0; they are the same set the
		// binders write with an empty-string fallback.
		model.setTrackingId(cursor.N0("trackingId", ""));
		model.setCountryIso(cursor.N0("countryIso", ""));
		// If the column is absent or NULL, the converter's value for null (an empty array) is set.
		int index_preferredLangIsos = cursor.getColumnIndex("preferredLangIsos");
		if (index_preferredLangIsos != -1 && !cursor.isNull(index_preferredLangIsos)) {
			 model.setPreferredLangIsos(stringArrayConverter.getModelValue(cursor.getString(index_preferredLangIsos)));
		 } else {
			 model.setPreferredLangIsos(stringArrayConverter.getModelValue((String) null));
		 }

		// Like preferredLangIsos, a missing or NULL playbackLimit still goes through the
		// converter with null as input. The model always gets whatever the converter returns for
		// null.
		int index_playbackLimit = cursor.getColumnIndex("playbackLimit");
		if (index_playbackLimit != -1 && !cursor.isNull(index_playbackLimit)) {
			 model.setPlaybackLimit(playbackLimitConverter.getModelValue(cursor.getString(index_playbackLimit)));
		 } else {
			 model.setPlaybackLimit(playbackLimitConverter.getModelValue((String) null));
		 }

		model.setCatalogId(cursor.N0("catalogId", ""));
		model.setSupportEmail(cursor.N0("supportEmail", ""));
		// The URL and index-name columns are read without a default argument, matching how they
		// are written.
		model.setTermsOfServiceUrl(cursor.x0("termsOfServiceUrl"));
		model.setPrivacyPolicyUrl(cursor.x0("privacyPolicyUrl"));
		model.setSubscriptionTermsUrl(cursor.x0("subscriptionTermsUrl"));
		model.setProductReviewTermsUrl(cursor.x0("productReviewTermsUrl"));
		model.setAlgoliaIndexName(cursor.x0("algoliaIndexName"));
		int index_isClubActive = cursor.getColumnIndex("isClubActive");
		if (index_isClubActive != -1 && !cursor.isNull(index_isClubActive)) {
			 model.setClubActive(cursor.c(index_isClubActive));
		 } else {
			 model.setClubActive(false);
		 }

		int index_isGoogleSubscriptionActive = cursor.getColumnIndex("isGoogleSubscriptionActive");
		if (index_isGoogleSubscriptionActive != -1 && !cursor.isNull(index_isGoogleSubscriptionActive)) {
			 model.setGoogleSubscriptionActive(cursor.c(index_isGoogleSubscriptionActive));
		 } else {
			 model.setGoogleSubscriptionActive(false);
		 }

		int index_isExposeClubTabs = cursor.getColumnIndex("isExposeClubTabs");
		if (index_isExposeClubTabs != -1 && !cursor.isNull(index_isExposeClubTabs)) {
			 model.setExposeClubTabs(cursor.c(index_isExposeClubTabs));
		 } else {
			 model.setExposeClubTabs(false);
		 }

		int index_isExposeJoinClub = cursor.getColumnIndex("isExposeJoinClub");
		if (index_isExposeJoinClub != -1 && !cursor.isNull(index_isExposeJoinClub)) {
			 model.setExposeJoinClub(cursor.c(index_isExposeJoinClub));
		 } else {
			 model.setExposeJoinClub(false);
		 }

		int index_isWpPrimeTestAcquisitionActive = cursor.getColumnIndex("isWpPrimeTestAcquisitionActive");
		if (index_isWpPrimeTestAcquisitionActive != -1 && !cursor.isNull(index_isWpPrimeTestAcquisitionActive)) {
			 model.setWpPrimeTestAcquisitionActive(cursor.c(index_isWpPrimeTestAcquisitionActive));
		 } else {
			 model.setWpPrimeTestAcquisitionActive(false);
		 }

		// Every link column is read with the "" default, in the same order as its position in the
		// column list.
		model.setLinkHomescreen(cursor.N0("linkHomescreen", ""));
		model.setLinkInbox(cursor.N0("linkInbox", ""));
		model.setLinkRecentlyPlayed(cursor.N0("linkRecentlyPlayed", ""));
		model.setLinkFavourites(cursor.N0("linkFavourites", ""));
		model.setLinkRatings(cursor.N0("linkRatings", ""));
		model.setLinkSubscription(cursor.N0("linkSubscription", ""));
		model.setLinkPlaybackProgresses(cursor.N0("linkPlaybackProgresses", ""));
		model.setLinkPlayer(cursor.N0("linkPlayer", ""));
		model.setLinkActivationMethods(cursor.N0("linkActivationMethods", ""));
		model.setLinkShelf(cursor.N0("linkShelf", ""));
		model.setLinkAlgoliaSearchContext(cursor.N0("linkAlgoliaSearchContext", ""));
		model.setLinkLicenseChannels(cursor.N0("linkLicenseChannels", ""));
		model.setLinkUserProductReview(cursor.N0("linkUserProductReview", ""));
		model.setLinkScreenCatalog(cursor.N0("linkScreenCatalog", ""));
		model.setLinkScreenJoinClub(cursor.N0("linkScreenJoinClub", ""));
		model.setLinkFeatures(cursor.N0("linkFeatures", ""));
		model.setLinkKids(cursor.N0("linkKids", ""));
		model.setLinkAssociatedDevices(cursor.N0("linkAssociatedDevices", ""));
		model.setLinkClubAudiobookList(cursor.N0("linkClubAudiobookList", ""));
		model.setLinkTcfAgreement(cursor.N0("linkTcfAgreement", ""));
		// id gets the same "" default as the link columns, matching the binders, which store a
		// null id as "".
		model.setId(cursor.N0("id", ""));
		// A missing or NULL storedAt leaves the model's current value untouched.
		int index_storedAt = cursor.getColumnIndex("storedAt");
		if (index_storedAt != -1 && !cursor.isNull(index_storedAt)) {
			 model.setStoredAt(dateConverter.getModelValue(Long.valueOf(cursor.getLong(index_storedAt))));
		 }

		model.setLinkSelf(cursor.N0("linkSelf", ""));
	}

	@Override
	public final boolean delete(User model) {
		// getModelCache().d is called with the id before super.delete runs and whatever
		// super.delete returns.
		getModelCache().d(getCachingId(model));
		return super.delete(model);
	}

	@Override
	public final long insert(User model) {
		// The local long named id hides the static id descriptor inside this method; the cache
		// call comes after super.insert and runs whatever value it returns.
		long id = super.insert(model);
		getModelCache().a(getCachingId(model), model);
		return id;
	}

	@Override
	public final boolean save(User model) {
		// The cache call follows super.save and runs whether it returns true or false, receiving
		// both the id and the model itself.
		boolean success = super.save(model);
		getModelCache().a(getCachingId(model), model);
		return success;
	}

	@Override
	public final boolean update(User model) {
		// Same order as insert and save: the database call first, then the cache call with the id
		// and the model, whatever the result.
		boolean success = super.update(model);
		getModelCache().a(getCachingId(model), model);
		return success;
	}

	@Override
	public final boolean delete(User model, i wrapper) {
		// The wrapper overloads repeat the single-argument pattern; only the super call receives
		// the wrapper, not the cache call.
		getModelCache().d(getCachingId(model));
		return super.delete(model, wrapper);
	}

	@Override
	public final long insert(User model, i wrapper) {
		long id = super.insert(model, wrapper);
		getModelCache().a(getCachingId(model), model);
		return id;
	}

	@Override
	public final boolean save(User model, i wrapper) {
		boolean success = super.save(model, wrapper);
		getModelCache().a(getCachingId(model), model);
		return success;
	}

	@Override
	public final boolean update(User model, i wrapper) {
		boolean success = super.update(model, wrapper);
		getModelCache().a(getCachingId(model), model);
		return success;
	}

	@Override
	public final void load(User model, i databaseWrapper) {
		// The cache call comes after super.load, so getCachingId reads the id the model holds once
		// loading has finished.
		super.load(model, databaseWrapper);
		getModelCache().a(getCachingId(model), model);
	}

	@Override
	public final User newInstance() {
		// Returns a new User that this class sets no fields on; loadFromCursor then fills every
		// column except storedAt when that column is NULL or missing.
		return new User();
	}
}
