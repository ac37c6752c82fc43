<%@ include file="/content/menu.jspf"%>
<h2>맛집 글 수정</h2>
<form method="post" action="modify.do" enctype="multipart/form-data">
	<input type="hidden" name="idx" value="${vo.idx}"><input type="hidden" name="filename" value="${vo.filename}">
	<input type="hidden" name="page" value="${param.page}">
	이름 <input name="name" value="${vo.name}"> 비밀번호 <input type="password" name="pwd"><br>
	제목 <input name="subject" size="50" value="${vo.subject}"><br>
	<textarea name="content" rows="8" cols="60">${vo.content}</textarea><br>
	파일 (${vo.filename}) <input type="file" name="f"> <input type="submit" value="수정">
</form>
</body></html>
