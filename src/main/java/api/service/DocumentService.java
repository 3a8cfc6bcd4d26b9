/*
 * Declares the operations a client can run against office files addressed by a path string. These
 * include opening workbooks, sheets, documents, slide decks and PDFs, reading cells, text runs,
 * images and properties, creating folders and pages, uploading streams, converting files and
 * requesting signatures. Each method returns a model object from the office, file or template
 * model packages, or a plain String, and reports failure by throwing the checked ApiException.
 * Most methods accept trailing RequestOption varargs, which callers may leave out, while some
 * accept none at all. The interface holds no state and imposes no call order of its own.
 */
package api.service;

import j$.time.Duration;

import java.io.InputStream;

import app.api.service.model.office.Sheet;
import app.api.service.model.office.AttachmentOptions;
import app.api.service.model.office.UploadResult;
import app.api.service.model.office.SaveOptions;
import app.api.service.model.office.SlideDeckSource;
import app.api.service.model.office.Workbook;
import app.api.service.model.office.DataTableRange;
import app.api.service.model.office.SignatureRequest;
import app.api.service.model.office.DataTable;
import app.api.service.model.office.Document;
import app.api.service.model.office.Attachment;
import app.api.service.model.office.SignatureResponse;
import app.api.service.model.office.PdfDocument;
import app.api.service.model.office.UploadFileResult;
import app.api.service.model.office.FolderInfo;
import app.api.service.model.office.SaveResult;
import app.api.service.model.office.WorkbookOptions;
import app.api.service.model.office.SlideDeck;
import app.api.service.model.office.DocumentOptions;
import app.api.service.model.office.Page;
import app.api.service.model.office.NewWorkbook;
import app.api.service.model.office.WorkbookTemplate;
import app.api.service.model.office.CellUpdateResult;
import app.api.service.model.office.CellUpdates;
import app.api.service.model.office.TextRuns;
import app.api.service.model.office.Images;
import app.api.service.model.office.ImageUploadResult;
import app.api.service.model.office.ImageFile;
import app.api.service.model.file.Settings;
import app.api.service.model.file.FileInfo;
import app.api.service.model.file.DocumentInfo;
import app.api.service.model.file.PreviewImage;
import app.api.service.model.file.PreviewRequest;
import app.api.service.model.file.Metadata;
import app.api.service.model.file.ConversionResult;
import app.api.service.model.file.ConversionOptions;
import app.api.service.model.file.DocumentProperties;
import app.api.service.model.template.Template;
import app.api.service.model.template.TemplateSource;
import app.api.service.model.template.CellValues;
import app.api.service.request.RequestOption;

/**
 * The whole interface is marked deprecated, so any code that references it gets deprecation
 * warnings, and createWorkbookFromTemplate also carries its own marker.
 */
@Deprecated
public interface DocumentService {

    /**
     * Unlike openDocument, this takes no RequestOption varargs, so per-call options cannot be
     * passed here.
     */
    Workbook openWorkbook(String path, WorkbookOptions options) throws ApiException;

    @Deprecated
    NewWorkbook createWorkbookFromTemplate(String path,
                                           WorkbookTemplate template,
                                           RequestOption... requestOptions) throws ApiException;

    Document openDocument(String path,
                          DocumentOptions options,
                          RequestOption... requestOptions) throws ApiException;

    /**
     * The interval is a j$.time.Duration rather than a java.time.Duration, so callers must pass
     * that type. The result is returned as a plain String, not a model object.
     */
    String waitForJobResult(String jobId,
                            String pollAfterHeader,
                            String pollAfterQueryParam,
                            Duration interval,
                            RequestOption... requestOptions) throws ApiException;

    FolderInfo createFolder(String path, String name, RequestOption... requestOptions) throws ApiException;

    DocumentInfo findDocument(String path) throws ApiException;

    Metadata getMetadata(String path) throws ApiException;

    SlideDeck openSlideDeck(String path, SlideDeckSource source) throws ApiException;

    Page createPage(String path, String relativePath, String name, RequestOption... requestOptions) throws ApiException;

    /**
     * The last two strings are named size and height instead of a name as in createPage. Both are
     * typed as strings, so any numeric value must be formatted by the caller before the call.
     */
    Page createPageWithSize(String path, String relativePath, String size, String height, RequestOption... requestOptions) throws ApiException;

    PreviewImage renderPreview(PreviewRequest request) throws ApiException;

    /**
     * openSheet, getTextRuns, getImages and getPdfDocument each take a password string right after
     * the path.
     */
    Sheet openSheet(String path, String password, RequestOption... requestOptions) throws ApiException;

    CellUpdateResult updateCells(String path, CellUpdates updates, RequestOption... requestOptions) throws ApiException;

    FileInfo getFileInfo(String path, String relativePath) throws ApiException;

    Template loadTemplate(String path, TemplateSource source) throws ApiException;

    Settings getSettings(String path) throws ApiException;

    TextRuns getTextRuns(String path, String password, RequestOption... requestOptions) throws ApiException;

    Images getImages(String path, String password, RequestOption... requestOptions) throws ApiException;

    SaveResult saveWorkbook(String path, SaveOptions options) throws ApiException;

    /**
     * This takes a destination but no content length, whereas uploadStream takes a filename and an
     * explicit length alongside its stream.
     */
    UploadFileResult uploadFile(String path, String destination, InputStream content, RequestOption... requestOptions) throws ApiException;

    ImageUploadResult uploadImage(String path, ImageFile image) throws ApiException;

    ConversionResult convertDocument(ConversionOptions options) throws ApiException;

    PdfDocument getPdfDocument(String path, String password, RequestOption... requestOptions) throws ApiException;

    DocumentProperties getDocumentProperties(String path) throws ApiException;

    /**
     * The length is a long, so a declared size larger than Integer.MAX_VALUE bytes fits in the
     * signature.
     */
    UploadResult uploadStream(String path, String filename, InputStream content, long length,
                              RequestOption... requestOptions) throws ApiException;

    SignatureResponse createSignatureRequest(String path, SignatureRequest request,
                                             RequestOption... requestOptions) throws ApiException;

    DataTable getDataTable(String path, DataTableRange range,
                           RequestOption... requestOptions) throws ApiException;

    Page createPageFromSource(String path, String destPath, String filename, String sourcePath,
                              RequestOption... requestOptions) throws ApiException;

    /**
     * The range is a free-form String here, while getDataTable takes a typed DataTableRange. The
     * result type comes from the template model package.
     */
    CellValues getCellValues(String path, String range, RequestOption... requestOptions) throws ApiException;

    /**
     * The options parameter is named config and there are no RequestOption varargs, matching the
     * other path-plus-object methods such as uploadImage and saveWorkbook.
     */
    Attachment attachFile(String path, AttachmentOptions config) throws ApiException;
}
